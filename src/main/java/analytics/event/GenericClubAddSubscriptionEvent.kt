/*
 * Signals an added club subscription; toString is overridden with its own fixed label.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericClubAddSubscriptionEvent(
   @JvmField val _doNotUse: Unit = Unit,
): AnalyticsEvent {
    override fun toString(): String = "GenericJalreNoAddSubscriptionEvent(_doNotUse=" + _doNotUse + ')'
}
