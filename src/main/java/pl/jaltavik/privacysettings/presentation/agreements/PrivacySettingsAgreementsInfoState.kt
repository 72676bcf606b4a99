package pl.jaltavik.privacysettings.presentation.agreements

/**
 * What the privacy settings screens show of their agreements; the onboarding screen restores
 * [agreements] with a copy.
 */
data class PrivacySettingsAgreementsInfoState(val agreements: List<Any>)
