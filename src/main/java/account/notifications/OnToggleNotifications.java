/*
 * Event carrying the on or off value requested for notifications, as a NotificationsEvent subtype.
 * It is a value object: equality and hash depend only on enable, so two events with the same value
 * are interchangeable, and toString renders it as OnToggleNotifications(enable=true) or with
 * false.
 */
package account.notifications;

import util.ObjectUtils;

public final class OnToggleNotifications extends NotificationsEvent {
    public OnToggleNotifications(boolean enable) {
        this.enable = enable;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnToggleNotifications)) {
            return false;
        }
        OnToggleNotifications onToggleNotifications = (OnToggleNotifications) other;
        if (this.enable != onToggleNotifications.enable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enable);
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendAndFinish(new StringBuilder("OnToggleNotifications(enable="), this.enable, ')');
    }

    public final boolean enable;
}
