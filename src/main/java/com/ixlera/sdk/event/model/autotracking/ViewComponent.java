/*
 * Pairs a view with a flag saying whether an auto-tracking listener is already attached to it.
 */
package com.ixlera.sdk.event.model.autotracking;

import android.view.View;

public class ViewComponent {

    private View view;
    private Boolean tracked;

    public Boolean getTracked() {
        return tracked;
    }

    public void setTracked(Boolean tracked) {
        this.tracked = tracked;
    }

    /**
     * The rating-bar collector passes false here; attaching a listener later sets it true.
     */
    public ViewComponent(Boolean tracked, View view) {

        this.tracked = tracked;
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
