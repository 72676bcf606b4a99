/*
 * Analytics event with no payload for a filters click; the Unit parameter is there only because a
 * data class needs one.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericFiltersClickEvent(
        val _doNotUse: Unit = Unit
) : AnalyticsEvent
