/*
 * Analytics event with no payload for saving a new password; the Unit parameter exists only to
 * make the data class legal.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericSaveNewPasswordEvent(
        val _doNotUse: Unit = Unit
) : AnalyticsEvent
