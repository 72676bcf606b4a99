/*
 * An image-button action for widgets with a default and an optional selected drawable, margins and
 * a state listener. Margins are given in dp and stored in pixels using the screen density read
 * when the object is created, so Ixlera's application context must be ready at construction.
 */
package com.ixlera.sdk.content.widgets.action;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.ixlera.sdk.content.widgets.listener.OnActionItemStateListener;
import com.ixlera.sdk.core.Ixlera;

public class ImageButtonCustomAction extends BaseCustomAction {
    private float density = Ixlera.getApplicationContext().getResources().getDisplayMetrics().density;
    public Drawable selectedStateDrawable;
    public Drawable defaultStateDrawable;
    public int marginTop = 0;
    public int marginBottom = 0;
    public int marginLeft = 0;
    public int marginRight = 0;
    public OnActionItemStateListener listener;

    /**
     * True only when both drawables are set; a default drawable alone, or none, gives false.
     */
    public boolean isSelectable() {
        if (selectedStateDrawable == null && defaultStateDrawable != null) return false;
        return this.selectedStateDrawable != null && this.defaultStateDrawable != null;
    }

    public void setStateDrawables(@NonNull Drawable defaultStateDrawable, Drawable selectedStateDrawable) {
        this.selectedStateDrawable = selectedStateDrawable;
        this.defaultStateDrawable = defaultStateDrawable;
    }

    public void setOnItemActionListener(OnActionItemStateListener listener) {
        this.listener = listener;
    }

    public void setImageButtonCustomActionMargins(int left, int right, int top, int bottom) {
        // The cast truncates: 8 dp at density 2.75 gives 22 pixels, and 3 dp gives 8 rather than
        // 8.25.
        marginLeft = (int) (left * density);
        marginRight = (int) (right * density);
        marginTop = (int) (top * density);
        marginBottom = (int) (bottom * density);
    }
}
