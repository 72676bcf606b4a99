/*
 * A data class needs a constructor parameter; the defaulted Unit allows no-argument construction.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericKlarnaProcessAuthorizationCancelled(val _doNotUse: Unit = Unit): AnalyticsEvent
