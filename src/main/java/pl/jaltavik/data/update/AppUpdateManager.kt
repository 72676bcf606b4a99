package pl.jaltavik.data.update

/**
 * The app update check that the update and splash screens take; no caller reads a member yet
 * (its implementation, AppUpdateManagerImpl, stands only as continuation frames).
 */
interface AppUpdateManager
