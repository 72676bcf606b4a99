/*
 * Applies a layout change that the page requests to the shown dialog's window. It then registers a
 * one-shot layout listener that reports the new window size back to the page. Without a dialog, or
 * while the dialog is not showing, it does nothing.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

class ResizeRunnable implements Runnable {
    final JavascriptBridge bridge;
    final String layoutType;

    public ResizeRunnable(JavascriptBridge bridge, String layoutType) {
        this.bridge = bridge;
        this.layoutType = layoutType;
    }

    @Override
    public void run() {
        if (bridge.renderingTask.manager.dialog != null && bridge.renderingTask.manager.dialog.isShowing()) {
            Window window = bridge.renderingTask.manager.dialog.getWindow();
            if (window != null) {
                // layoutType is read with the same names as variant templates. Any template other
                // than the two bars falls to the default full-window layout.
                InAppTemplate template = InAppTemplate.getInAppTemplateByString(this.layoutType);
                int layoutWidth = WindowManager.LayoutParams.MATCH_PARENT;
                // Bars keep full width and wrap their height; the default case switches to full
                // height and gravity 17.
                int layoutHeight = WindowManager.LayoutParams.WRAP_CONTENT;
                int gravity;

                switch (template) {
                    case TOP_BAR:
                        gravity = 48;
                        break;
                    case BOTTOM_BAR:
                        gravity = 80;
                        break;
                    default:
                        gravity = 17;
                        layoutHeight = WindowManager.LayoutParams.MATCH_PARENT;
                        break;
                }

                window.setGravity(gravity);
                window.setLayout(layoutWidth, layoutHeight);
                View view = window.getDecorView();
                final ViewTreeObserver observer = view.getViewTreeObserver();
                // The listener fires after the next layout pass, when the decor view has its new
                // size. A bottom bar, for example, then reports the full width and its content
                // height.
                observer.addOnGlobalLayoutListener(new ViewportLayoutListener(this, view, observer));
            }
        }
    }
}
