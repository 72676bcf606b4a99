package app.navigation

/**
 * What the checkout navigator is handed to open the app's system settings page (a single in
 * `in.ModuleLambda` 19, beside `AppNotificationSettingsIntentFactory`); no caller asks it for an
 * intent yet.
 */
class ApplicationDetailsSettingsIntentFactory
