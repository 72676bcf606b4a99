package di2

/**
 * Holder of the app object that appKoinModule binds as a singleton.
 */
class AppProvider(val app: Any)

/**
 * Shared services entry that appKoinModule binds as a singleton.
 */
class AppServices
