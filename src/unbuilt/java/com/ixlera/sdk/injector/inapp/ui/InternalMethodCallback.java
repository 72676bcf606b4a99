/*
 * Returns a native internal method's result to the page by calling the success or error callback
 * that SRInApp.internalMethod stored. Success JSON goes in as a literal JavaScript value.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.ixlera.sdk.injector.inapp.InAppInternalMethodBridge;

import java.util.Locale;

class InternalMethodCallback implements InAppInternalMethodBridge.MethodCallback {
    final InternalMethodRunnable runnable;

    public InternalMethodCallback(InternalMethodRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onError(String errorMessage) {
        // Escaping backslashes before quotes keeps a quote's new backslash from being doubled, so
        // it's becomes it\'s inside the single-quoted string.
        String javascriptCommand = String.format(Locale.US, "javascript:SRInApp.internalMethodOnError('%s')", errorMessage.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r"));
        runnable.bridge.webView.evaluateJavascript(javascriptCommand, null);
    }

    @Override
    public void onSuccess(String responseJson) {
        String javascriptCommand = String.format(Locale.US, "javascript:SRInApp.internalMethodOnSuccess(%s)", responseJson);
        runnable.bridge.webView.evaluateJavascript(javascriptCommand, null);
    }
}
