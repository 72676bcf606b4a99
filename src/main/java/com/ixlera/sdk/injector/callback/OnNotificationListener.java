/*
 * Abstract base for notification callbacks whose shared NULL instance is a do-nothing listener
 * that can be called in place of an absent one.
 */
package com.ixlera.sdk.injector.callback;

import com.ixlera.sdk.injector.callback.model.NotificationInfo;

public abstract class OnNotificationListener implements INotificationListener {
    /**
     * Static but not final, so an assignment anywhere would change the instance that every reader
     * of NULL gets.
     */
    public static OnNotificationListener NULL = new OnNotificationListener() {
        @Override
        public void onNotificationReceived(NotificationInfo notificationInfo) {
        }

        @Override
        public void onNotificationClicked(NotificationInfo notificationInfo) {
        }

        @Override
        public void onNotificationDismissed(NotificationInfo notificationInfo) {
        }

        @Override
        public void onActionButtonClicked(NotificationInfo notificationInfo, String actionLabel) {
        }
    };
}
