package analytics.event

import app.json2.EventPayload

/**
 * Unit placeholder satisfies the data class rule that requires one constructor parameter.
 */
data class GenericPrivacySettingsPrivacyPolicy(
   @JvmField val _doNotUse: Unit = Unit,
): EventPayload
