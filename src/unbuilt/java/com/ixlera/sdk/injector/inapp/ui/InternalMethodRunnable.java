/*
 * Runs one internal method request from the page on the manager's main-looper handler. It passes
 * an InternalMethodCallback that answers on the same web view. An exception thrown while starting
 * the call is logged and becomes an error callback for the page.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.injector.inapp.InAppInternalMethodBridge;

import java.util.Locale;

class InternalMethodRunnable implements Runnable {
    final JavascriptBridge bridge;
    final String methodName;
    final String methodArguments;

    public InternalMethodRunnable(JavascriptBridge bridge, String methodName, String methodArguments) {
        this.bridge = bridge;
        this.methodName = methodName;
        this.methodArguments = methodArguments;
    }

    @Override
    public void run() {
        try {
            InAppInternalMethodBridge internalMethodBridge = new InAppInternalMethodBridge();
            internalMethodBridge.callMethod(methodName, methodArguments, new InternalMethodCallback(this));
        } catch (Exception e) {
            String message = "Error executing internal method: " + e.getMessage();
            // The message is escaped for a single-quoted JavaScript string, the same way the
            // callback does it, so a quote or line break in the exception text cannot end the
            // literal early.
            String javascriptCommand = String.format(Locale.US, "javascript:SRInApp.internalMethodOnError('%s')", message.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r"));
            bridge.webView.evaluateJavascript(javascriptCommand, null);
            SdkLogger.error("Error in internalMethod: " + e.getMessage());
        }
    }
}
