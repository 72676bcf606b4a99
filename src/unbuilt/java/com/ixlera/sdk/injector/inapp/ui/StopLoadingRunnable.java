/*
 * Stops the timed-out page load on the main thread. LoadingTimeoutRunnable posts it from its
 * background thread before it destroys the web view.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.annotation.SuppressLint;

import com.ixlera.sdk.SdkLogger;

class StopLoadingRunnable implements Runnable {
    final LoadingTimeoutRunnable loadingTimeoutRunnable;

    public StopLoadingRunnable(LoadingTimeoutRunnable loadingTimeoutRunnable) {
        this.loadingTimeoutRunnable = loadingTimeoutRunnable;
    }

    @Override
    @SuppressLint("ResourceType")
    public void run() {
        SdkLogger.debug("On webview stop loading");
        loadingTimeoutRunnable.pageLoadClient.webView.stopLoading();
    }
}
