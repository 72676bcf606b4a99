/*
 * Reports whether notifications are enabled for this app by asking NotificationManagerCompat with
 * the wrapper's context.
 */
package app.context

import androidx.core.app.NotificationManagerCompat
import appcontext.AppContextWrapper

class NotificationsChecker(val appContextWrapper: AppContextWrapper) {

    fun notificationsEnabled(): Boolean = NotificationManagerCompat.from(appContextWrapper.context).areNotificationsEnabled()

}
