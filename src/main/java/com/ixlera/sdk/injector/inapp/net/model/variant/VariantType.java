/*
 * Fixed set of two variant kinds: web view content or a control group.
 */
package com.ixlera.sdk.injector.inapp.net.model.variant;

public enum VariantType {
    WEBVIEW, CONTROL_GROUP
}
