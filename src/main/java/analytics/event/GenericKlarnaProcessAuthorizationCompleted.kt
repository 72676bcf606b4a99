/*
 * The defaulted Unit parameter permits no-argument construction, so all instances compare equal.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericKlarnaProcessAuthorizationCompleted(val _doNotUse: Unit = Unit): AnalyticsEvent
