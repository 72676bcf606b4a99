/*
 * Records a click by title name, with optional marketing action and deeplink.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericUSPClickEvent(
   @JvmField val titleName: String,
   @JvmField val marketingAction: String?,
   @JvmField val deeplink: String?,
): AnalyticsEvent
