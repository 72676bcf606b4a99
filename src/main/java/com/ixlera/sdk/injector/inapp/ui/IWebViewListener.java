package com.ixlera.sdk.injector.inapp.ui;

/**
 * Listener notified when the view is detached from a window
 */
public interface IWebViewListener {
    /**
     * Called from IxleraInAppWebView.onDetachedFromWindow before the WebView's own detach
     * handling runs.
     */
    void onWindowDetached();
}
