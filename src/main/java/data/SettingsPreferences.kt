package data

/** The developer settings screen's preferences store. */
interface SettingsPreferences
