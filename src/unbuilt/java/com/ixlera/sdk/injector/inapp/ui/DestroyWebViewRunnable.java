/*
 * Destroys the web view of a page whose render timed out. LoadingTimeoutRunnable posts it to the
 * main looper after it reports the failure.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.ixlera.sdk.SdkLogger;

class DestroyWebViewRunnable implements Runnable {
    final LoadingTimeoutRunnable loadingTimeoutRunnable;

    public DestroyWebViewRunnable(LoadingTimeoutRunnable loadingTimeoutRunnable) {
        this.loadingTimeoutRunnable = loadingTimeoutRunnable;
    }

    @Override
    public void run() {
        // An exception from destroy is logged here instead of being thrown into the main looper.
        try {
            SdkLogger.debug("On webview destroy");
            loadingTimeoutRunnable.pageLoadClient.webView.destroy();
        } catch (Exception e) {
            SdkLogger.error("Exception while stopping webview: " + e);
        }
    }
}
