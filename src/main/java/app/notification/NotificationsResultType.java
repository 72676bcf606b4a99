/*
 * Member-less marker interface that NotificationsResult implements.
 */
package app.notification;

public interface NotificationsResultType {
}
