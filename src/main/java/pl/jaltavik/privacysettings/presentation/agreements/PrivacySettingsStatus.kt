package pl.jaltavik.privacysettings.presentation.agreements

/**
 * The privacy settings onboarding screen's status; the screen starts in
 * [IDLE] and returns there when its agreements are reset.
 */
enum class PrivacySettingsStatus { IDLE }
