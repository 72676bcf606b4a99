package composable

import analytics.tracking.AnalyticsTracker
import app.analytics.CashbackInformationAnalyticsEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the analytics event for the shown cashback information.
 */
val CashbackInformationEventCoroutine: suspend CoroutineScope.() -> Unit = {
    AnalyticsTracker.track(CashbackInformationAnalyticsEvent(promotionName = "cashback_information"))
}
