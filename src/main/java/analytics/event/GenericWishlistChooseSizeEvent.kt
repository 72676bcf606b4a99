/*
 * An analytics event with no data; the Unit placeholder exists because a Kotlin data class needs
 * at least one constructor property.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericWishlistChooseSizeEvent(val _doNotUse: Unit = Unit) : AnalyticsEvent
