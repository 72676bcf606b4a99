/*
 * Declares the actions an in-app message exposes: closing, resizing or hiding it, opening links,
 * tracking or triggering events, reading device data and a generic callback call.
 */
package com.ixlera.sdk.injector.inapp.ui;

public interface InAppJavascript {
    void close();

    void resize(String dimensions);

    void hide();

    void openDeepLink(String deepLinkUrl);

    void openUrl(String url);

    void closeAndTrigger(String eventName, String eventLabel, String eventValue);

    void trackCustomEvent(String eventName, String eventLabel, String eventValue);

    void handleCustomAction(String eventName, String eventValue);

    String getDeviceData();

    void internalMethod(String data, String callback);
}
