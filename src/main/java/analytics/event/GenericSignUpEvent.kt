/*
 * Records a sign-up with its method and an optional accepted agreements string.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericSignUpEvent(
   @JvmField val method: String,
   @JvmField val acceptedAgreements: String?,
): AnalyticsEvent
