/*
 * Analytics event that carries the chosen authentication method as one non-null string.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericAuthenticationChooseMethodEvent(
        val method:String
) : AnalyticsEvent
