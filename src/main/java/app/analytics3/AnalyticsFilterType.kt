package app.analytics3

/**
 * The filter kinds that analytics reports.
 */
enum class AnalyticsFilterType {
    SIZE,
    BRAND,
}
