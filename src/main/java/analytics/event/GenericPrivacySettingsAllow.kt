/*
 * Signals that privacy settings were allowed; only a Unit placeholder field.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericPrivacySettingsAllow(
   @JvmField val _doNotUse: Unit = Unit,
): AnalyticsEvent
