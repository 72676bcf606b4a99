package app.stats

/**
 * The app's usage counters, stored as one row; the splash raises [timesAppOpened] on every start,
 * the enable-notifications screen the push counters.
 */
data class ApplicationStats(
    val timesAppOpened: Int,
    val consecutiveDaysAppOpened: Int,
    val totalDaysAppOpened: Int,
    val nextRatingThanks: Int,
    val pushDenialCount: Int = 0,
    val lastPushDenialAppLaunchCount: Int = 0,
    val homePushOpenCount: Int = 0,
)
