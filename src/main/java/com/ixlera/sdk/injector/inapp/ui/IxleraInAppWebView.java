/*
 * Provides a WebView whose only added behaviour is telling a registered listener when the view is
 * detached from its window. Every other override passes straight to WebView with no change, so
 * key, focus, pause and visibility handling behave as in the base class.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public class IxleraInAppWebView extends WebView {

    /**
     * Set through setOnWindowDetachListener and null until then; package-visible.
     */
    IWebViewListener windowDetachListener;

    public IxleraInAppWebView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * The listener runs before WebView's own detach handling, so it still sees the view attached;
     * a listener must be registered before detach, since the field is dereferenced without a null
     * check.
     */
    @Override
    public void onDetachedFromWindow() {
        this.windowDetachListener.onWindowDetached();
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWindowSystemUiVisibilityChanged(int visible) {
        super.onWindowSystemUiVisibilityChanged(visible);
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    public void setOnWindowDetachListener(IWebViewListener listener) {
        this.windowDetachListener = listener;
    }
}
