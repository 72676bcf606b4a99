package variant

/**
 * The two brandings the app can be built with.
 */
enum class ApplicationVariant {
    Primary,
    Secondary,
}
