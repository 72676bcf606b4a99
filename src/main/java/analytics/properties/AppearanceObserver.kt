/*
 * Turns each emitted appearance mode into a dark mode user property, with the value "true" or
 * "false".
 */
package analytics.properties

import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import analytics.tracking.UserPropertyKey
import android.content.res.Configuration
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode

/**
 * Collects appearance mode changes and sends whether the app shows dark mode.
 */
class AppearanceObserver constructor(private val tracker: AnalyticsPropertiesTracker) {
    suspend operator fun invoke() {
        tracker.appAppearanceModeProvider.observeAppearanceMode().collect { mode ->
            val isDarkMode = when (mode) {
                AppearanceMode.LIGHT -> false
                AppearanceMode.DARK -> true
                // SYSTEM defers to the device: the night bits of uiMode are masked out and
                // compared with UI_MODE_NIGHT_YES, so both NO and UNDEFINED give false. The
                // configuration is read again only when the provider emits a new mode.
                AppearanceMode.SYSTEM -> {
                    val configuration = tracker.appContextWrapper.context.resources.configuration
                    (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                }
            }
            AnalyticsTracker.setUserProperty(UserProperty(UserPropertyKey.DARK_MODE, isDarkMode.toString()))
        }
    }
}
