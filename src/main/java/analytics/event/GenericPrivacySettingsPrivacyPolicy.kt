/*
 * Signals opening the privacy policy from privacy settings; no data carried.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericPrivacySettingsPrivacyPolicy(
   @JvmField val _doNotUse: Unit = Unit,
): AnalyticsEvent
