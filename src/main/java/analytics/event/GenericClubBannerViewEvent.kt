/*
 * Records a club banner view by promotion name; toString uses its own fixed label.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericClubBannerViewEvent(
   @JvmField val promotion_name: String,
): AnalyticsEvent {
    override fun toString(): String = "GenericJalreNoBannerViewEvent(promotion_name=" + promotion_name + ')'
}
