/*
 * Builds an intent that opens the system notification settings screen for this app, matched by its
 * package name.
 */
package app.navigation.destination

import android.content.Intent
import android.provider.Settings
import appcontext.AppContextWrapper

class AppNotificationSettingsIntentFactory(
    private val appContextWrapper: AppContextWrapper
) {
    /**
     * The new-task flag lets the intent start from a context that is not an activity.
     */
    fun createNotificationSettingsIntent(): Intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra(Settings.EXTRA_APP_PACKAGE, appContextWrapper.context.packageName)
}
