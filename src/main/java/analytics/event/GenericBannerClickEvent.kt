/*
 * Analytics event for a banner click: the banner's position in its list, the list name and an
 * optional marketing action.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericBannerClickEvent(
        val position: Int,          // Position on the list
        val listName : String,
        val marketingAction:String?

) : AnalyticsEvent
