/*
 * Empty base type for notification screen events; OnToggleNotifications is one subtype.
 */
package account.notifications;

public abstract class NotificationsEvent {
}
