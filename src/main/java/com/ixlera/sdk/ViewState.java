/*
 * Pairs a View with a mutable Boolean visibility flag. The view is fixed at construction, and the
 * flag may be null.
 */
package com.ixlera.sdk;

import android.view.View;

public class ViewState {

    private Boolean visible;
    private View view;

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public ViewState(Boolean visible, View view) {
        this.visible = visible;
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
