/*
 * Abstract base for in-app callbacks whose NULL instance is a default listener that lets every
 * message show and ignores every event.
 */
package com.ixlera.sdk.injector.inapp;

import java.util.HashMap;

public abstract class OnInAppListener implements IInAppListener {
    public static OnInAppListener NULL = new OnInAppListener() {
        @Override
        public HashMap<String, Object> onContextFromAppRequired(InAppMessageData inAppMessageData) {
            // Returns a new empty map on each call, so callers get no app context but also never a
            // null map.
            return new HashMap<>();
        }

        @Override
        public void onShown(InAppMessageData inAppMessageData) {
        }

        @Override
        public void onDismissed(InAppMessageData inAppMessageData) {
        }

        @Override
        public boolean shouldShow(InAppMessageData inAppMessageData) {
            // Always allows showing, so with this listener no message is vetoed.
            return true;
        }

        @Override
        public void onCustomAction(String actionName, HashMap<String, Object> payload, InAppMessageData additionalParameters) {
        }

        @Override
        public void onHandledOpenUrl(InAppMessageData additionalParameters) {
        }

        @Override
        public void onHandledOpenDeepLink(InAppMessageData additionalParameters) {
        }
    };
}
