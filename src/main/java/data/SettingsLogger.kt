package data

/** Logs what the developer settings screen changes. */
interface SettingsLogger
