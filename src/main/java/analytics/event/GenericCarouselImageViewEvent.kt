/*
 * Carousel image view record in which both fields may be null.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericCarouselImageViewEvent(val listName: String?, val marketingAction: String?): AnalyticsEvent
