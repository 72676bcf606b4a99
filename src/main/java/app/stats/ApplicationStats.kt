package app.stats

/**
 * The app's usage counters, stored as one row; the splash raises [timesAppOpened] on every start.
 */
data class ApplicationStats(
    val timesAppOpened: Int,
    val consecutiveDaysAppOpened: Int,
    val totalDaysAppOpened: Int,
    val nextRatingThanks: Int,
)
