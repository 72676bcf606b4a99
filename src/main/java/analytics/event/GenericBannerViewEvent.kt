/*
 * Immutable banner-view record holding list position, list name and an optional marketing action.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericBannerViewEvent(val position: Int, val listName: String, val marketingAction: String?): AnalyticsEvent
