/*
 * Launches a Custom Tab whose URI, intent and connection state all come from the shared service
 * manager, not from this object. launch logs an error and returns if the URI or the intent is
 * missing. Otherwise it advances the connection state to LAUNCHED and starts the activity.
 */
package browser

import android.app.Activity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import customtabs.CustomTabsServiceManager
import launcher.LauncherState
import launcher.LauncherType
import logging.ActivityLogger

/**
 * Custom tab launcher, which requires [ServiceConnection].
 */
internal class CustomTabsLauncher(
        private val customTabsServiceManager: CustomTabsServiceManager,
        private val customTabsIntent: CustomTabsIntent
) : Launcher {
    /**
     * Returns the constructor's intent, which can differ from the manager's intent that launch
     * actually starts.
     */
    override fun launchPayload(): CustomTabsIntent {
        return customTabsIntent
    }

    override fun launch(activity: Activity) {
        val uri = customTabsServiceManager.launcher?.uri
        if (uri == null) {
            ActivityLogger.e(customTabsServiceManager, "Uri is null, cannot show")
            return
        }
        val customTabsIntent = customTabsServiceManager.customTabsIntent
        if (customTabsIntent == null) {
            ActivityLogger.e(customTabsServiceManager, "CustomTabsIntent is null, cannot show")
            return
        }
        customTabsServiceManager.connection?.run {
            // Only PREPARED or WARMED_UP move to LAUNCHED; other states, and a null connection,
            // are left unchanged.
            if (this.state == LauncherState.PREPARED || this.state== LauncherState.WARMED_UP) {
                this.state = LauncherState.LAUNCHED
            }
        }
        customTabsIntent.intent.apply {
            data = uri
        }.also {
            ContextCompat.startActivity(
                activity, it, customTabsIntent.startAnimationBundle
            )
        }
    }

    override fun launcherType(): LauncherType {
        return LauncherType.SERVICE_CONNECTION
    }

    override fun launcherState(): LauncherState? {
        // If the connection or its state is null, PREPARED is reported.
        return customTabsServiceManager.connection?.state ?: LauncherState.PREPARED
    }

}
