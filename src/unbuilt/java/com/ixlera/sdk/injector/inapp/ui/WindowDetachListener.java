/*
 * Receives the web view's window-detach notice and only logs it; clearing the message state is
 * left to the dialog's dismiss listener.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.ixlera.sdk.SdkLogger;

class WindowDetachListener implements IWebViewListener {
    final RenderingTask renderingTask;

    public WindowDetachListener(RenderingTask renderingTask) {
        this.renderingTask = renderingTask;
    }

    @Override
    public void onWindowDetached() {
        SdkLogger.debug("On inApp Window Detached");
    }
}
