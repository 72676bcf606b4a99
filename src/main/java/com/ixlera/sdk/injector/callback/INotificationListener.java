/*
 * Callback contract through which the host app hears that a notification arrived, was tapped, had
 * an action button tapped or was dismissed, each call getting its NotificationInfo.
 */
package com.ixlera.sdk.injector.callback;

import com.ixlera.sdk.injector.callback.model.NotificationInfo;

public interface INotificationListener {
    void onNotificationReceived(NotificationInfo notificationInfo);

    void onActionButtonClicked(NotificationInfo notificationInfo, String buttonLabel);

    void onNotificationClicked(NotificationInfo notificationInfo);

    void onNotificationDismissed(NotificationInfo notificationInfo);
}
