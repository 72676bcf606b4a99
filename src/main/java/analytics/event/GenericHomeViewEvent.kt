/*
 * Analytics event with no payload for the home view; its only field is the required Unit
 * placeholder.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericHomeViewEvent(
        val _doNotUse: Unit = Unit
) : AnalyticsEvent
