/*
 * Carousel image click record, in which the deeplink and the marketing action may be null.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericCarouselImageClickEvent(val listName: String, val deeplink: String?, val marketingAction: String?): AnalyticsEvent
