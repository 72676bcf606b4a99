package browser

import android.app.Activity
import androidx.browser.customtabs.CustomTabsIntent
import launcher.LauncherState
import launcher.LauncherType

/**
 * Opens a uri in a custom tab: the intent it will start, the start itself, how it starts the tab
 * and how far it has got.
 */
internal interface Launcher {
    fun launchPayload(): CustomTabsIntent?

    fun launch(activity: Activity)

    fun launcherType(): LauncherType

    fun launcherState(): LauncherState?
}
