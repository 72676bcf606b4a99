/*
 * Immutable value that records whether notifications are enabled, as one NotificationsResultType.
 * Equality and hash depend only on that single flag.
 */
package app.notification;

import util.ObjectUtils;

public final class NotificationsResult implements NotificationsResultType {
    public final boolean notificationsEnabled;

    public NotificationsResult(boolean z) {
        this.notificationsEnabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationsResult)) {
            return false;
        }
        // Two instances are equal exactly when their flags match, whatever their identity.
        return this.notificationsEnabled == ((NotificationsResult) obj).notificationsEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.notificationsEnabled);
    }

    @Override
    public final String toString() {
        // The printed label reads OnEnableNotificationsResult, not the class name, followed by the
        // flag and a closing parenthesis.
        return ObjectUtils.appendClosing(new StringBuilder("OnEnableNotificationsResult(notificationsEnabled="), this.notificationsEnabled, ')');
    }
}
