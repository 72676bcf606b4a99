/*
 * Holds an end date, an optional start date, a day-display flag and label settings.
 */
package app.banner2

import java.util.Date

import app.ui.layout.LabelsConfig

data class TimerState(
    val endDate: Date,
    val showDays: Boolean = false,
    val startCounterDate: Date?,
    val labelsConfig: LabelsConfig
)
