/*
 * Signals closing the privacy preferences; its field is a Unit placeholder.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericPrivacySettingsClosePreferences(
   @JvmField val _doNotUse: Unit = Unit,
): AnalyticsEvent
