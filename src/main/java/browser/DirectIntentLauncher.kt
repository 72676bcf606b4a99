/*
 * Opens one fixed URI in a Custom Tab and reports itself as the DIRECT_INTENT type. The
 * constructor builds a titled CustomTabsIntent that already points at the URI and marks the
 * launcher PREPARED. launch then starts that intent and moves the state to LAUNCHED.
 */
package browser

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import launcher.LauncherState
import launcher.LauncherType

@Suppress("unused")
internal class DirectIntentLauncher(private val uri: Uri) : Launcher {
    private val launchIntent: CustomTabsIntent
    private var state: LauncherState
    override fun launchPayload(): CustomTabsIntent {
        return launchIntent
    }

    override fun launch(activity: Activity) {
        val intent = launchIntent.intent
        // The URI is assigned again before each start, even though the init block already set it
        // on this same intent.
        intent.data = uri
        ContextCompat.startActivity(activity, intent, launchIntent.startAnimationBundle)
        state = LauncherState.LAUNCHED
    }

    override fun launcherType(): LauncherType {
        return LauncherType.DIRECT_INTENT
    }

    override fun launcherState(): LauncherState? {
        return state
    }

    init {
        launchIntent =
            CustomTabsIntent.Builder()
                .setShowTitle(true)
                .build()

        launchIntent.intent.data = uri
        state = LauncherState.PREPARED
    }
}
