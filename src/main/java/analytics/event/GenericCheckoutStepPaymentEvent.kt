package analytics.event

import app.json2.AnalyticsEvent

/**
 * The Unit placeholder satisfies the data class parameter rule, so all instances compare equal.
 */
data class GenericCheckoutStepPaymentEvent(
  val _doNotUse: Unit = Unit
) : AnalyticsEvent
