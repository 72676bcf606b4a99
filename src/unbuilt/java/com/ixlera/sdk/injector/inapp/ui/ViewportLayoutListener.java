/*
 * After a resize, sends the dialog window's size to the page once, calling the stored
 * SRInApp.onInAppResizeCallback with width and height in pixels.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Locale;

class ViewportLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ResizeRunnable runnable;
    final View view;
    final ViewTreeObserver observer;

    public ViewportLayoutListener(ResizeRunnable runnable, View view, ViewTreeObserver observer) {
        this.runnable = runnable;
        this.view = view;
        this.observer = observer;
    }

    @Override
    public void onGlobalLayout() {
        int width = view.getWidth();
        int height = view.getHeight();
        Log.d("WindowSize", "Width: " + width + ", Height: " + height);
        // Locale.US keeps the numbers formatted as plain digits for JavaScript.
        String javascriptCommand = String.format(Locale.US, "javascript:SRInApp.onInAppResizeCallback(%d, %d)", width, height);
        runnable.bridge.webView.evaluateJavascript(javascriptCommand, null);
        // Removing itself after the first layout makes this a one-shot report. The observer is
        // checked first because a dead observer cannot be changed.
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(this);
        }
    }
}
