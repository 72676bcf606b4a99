package pl.jaltavik.data.update

/**
 * The app update check behind [AppUpdateManager]; the interface names no member, and its checks (checkForUpdates,
 * the cache update) stand only as continuation frames, so it holds none yet.
 */
class AppUpdateManagerImpl : AppUpdateManager
