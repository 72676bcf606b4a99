/*
 * Timer display snapshot with start and finish flags and four formatted two-digit position
 * strings.
 */
package app.ui.layout

data class TimerViewEntity(
    val shouldStart: Boolean,
    val finished: Boolean,
    val firstPositionValue: String,
    val secondPositionValue: String,
    val thirdPositionValue: String,
    val fourthPositionValue: String
)
