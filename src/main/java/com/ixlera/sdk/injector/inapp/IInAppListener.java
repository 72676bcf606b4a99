/*
 * Callbacks for in-app message display, each given the message's InAppMessageData: the app can
 * supply extra context, veto showing through shouldShow, and hear about display, dismissal, custom
 * actions and handled URL or deep-link opens.
 */
package com.ixlera.sdk.injector.inapp;

import java.util.HashMap;

public interface IInAppListener {
    HashMap<String, Object> onContextFromAppRequired(InAppMessageData additionalParameters);

    void onShown(InAppMessageData additionalParameters);

    void onDismissed(InAppMessageData additionalParameters);

    boolean shouldShow(InAppMessageData additionalParameters);

    void onCustomAction(String actionName, HashMap<String, Object> payload, InAppMessageData additionalParameters);

    void onHandledOpenUrl(InAppMessageData additionalParameters);

    void onHandledOpenDeepLink(InAppMessageData additionalParameters);
}
