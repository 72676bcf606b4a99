package launcher

/**
 * How a launcher starts the custom tab: a plain intent, or through the bound tabs service.
 */
enum class LauncherType {
    DIRECT_INTENT,
    SERVICE_CONNECTION,
}
