/*
 * Reads device details from Build when the view model is created and sends the user's rating
 * choice as an analytics event.
 */
package pl.jaltavik.apprating.presentation

import analytics.tracking.AnalyticsTracker
import android.os.Build
import androidx.lifecycle.ViewModel
import pl.jaltavik.base.common.core.helpers.AppInfoProvider

class RateOurAppViewModel(appInfoProvider: AppInfoProvider) : ViewModel() {
    val manufacturer = Build.MANUFACTURER
    val deviceModel = Build.MODEL
    val sdkVersion = Build.VERSION.SDK_INT
    val appVersion = "2.37.0.9"
    val storeUrl = "https://play.google.com/store/apps/details?id=pl.jaltavik.eobuwieapp"

    companion object {
        /**
         * Maps the flag to a positive or negative label, wraps it in a RateOurAppEvent and hands
         * that to AnalyticsTracker.
         */
        fun sendRateEvent(isPositive: Boolean) {
            val event = RateOurAppEvent(if (isPositive) "positive" else "negative")
            // With no tracker gateway set, the event is dropped without error.
            AnalyticsTracker.track(event)
        }
    }
}
