package composable

import analytics.tracking.AnalyticsTracker
import analytics.event.CashbackBannerViewEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the analytics event for the shown cashback information.
 */
val CashbackInformationEventCoroutine: suspend CoroutineScope.() -> Unit = {
    AnalyticsTracker.track(CashbackBannerViewEvent())
}
