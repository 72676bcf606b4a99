/*
 * Holds the two notification channels built for one push, one at default importance and one at
 * high importance, and picks between them by message priority. The setters replace a channel in
 * place, so later getCurrentChannel calls return the new one.
 */
package com.ixlera.sdk.injector.net.model.push.notification;

import android.app.NotificationChannel;

import com.ixlera.sdk.injector.net.model.push.model.notification.Priority;

public class IxleraNotificationChannels {

    private NotificationChannel defaultChannel;
    private NotificationChannel highPriorityChannel;

    public IxleraNotificationChannels(NotificationChannel defaultChannel, NotificationChannel highPriorityChannel) {
        this.defaultChannel = defaultChannel;
        this.highPriorityChannel = highPriorityChannel;
    }

    /**
     * UNKNOWN and NORMAL map to the default channel. Every other priority maps to the
     * high-priority channel, including a null one, because neither comparison matches.
     */
    public NotificationChannel getCurrentChannel(Priority priority) {
        if (priority == Priority.UNKNOWN || priority == Priority.NORMAL) {
            return defaultChannel;
        } else {
            return highPriorityChannel;
        }
    }

    public NotificationChannel getDefaultNotificationChanel() {
        return defaultChannel;
    }

    public NotificationChannel getHighPriorityNotificationChannel()
    {
        return highPriorityChannel;
    }

    public void setDefaultNotificationChanel(NotificationChannel defaultChannel) {
         this.defaultChannel = defaultChannel;
    }

    public void setHighPriorityNotificationChannel(NotificationChannel highPriorityChannel) {
        this.highPriorityChannel = highPriorityChannel;
    }
}
