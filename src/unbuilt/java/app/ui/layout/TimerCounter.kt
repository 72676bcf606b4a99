/*
 * Holds a countdown's observable state and sets its first value once, from the time of
 * construction. The first entity marks the timer as started when the start date is now or earlier.
 * It marks it finished when exactly zero seconds remain until the end date. Its four positions are
 * helper results in TIME mode, formatted to two digits. tickTimer later replaces this value once
 * per second.
 */
package app.ui.layout

import app.ui.util.formatTwoDigits
import app.ui.util.getDaysPart
import app.ui.util.getHourOrDay
import app.ui.util.getMonthOrMinutes
import app.ui.util.getSecondsPart
import app.ui.util.secondsBetween
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class TimerCounter(
    val scope: CoroutineScope,
    val startCounterDate: Date,
    val endDate: Date,
    val useTimeFormat: Boolean
) {
    val stateFlow: MutableStateFlow<TimerViewEntity>

    init {
        val currentDate = Date()
        val unit = TimerUnit.TIME
        val seconds = secondsBetween(currentDate, endDate)
        stateFlow = MutableStateFlow(
            TimerViewEntity(
                shouldStart = startCounterDate.before(currentDate) || startCounterDate == currentDate,
                finished = seconds == 0L,
                firstPositionValue = getDaysPart(unit, seconds)
                    .formatTwoDigits(),
                secondPositionValue = getHourOrDay(unit, seconds, endDate, useTimeFormat)
                    .formatTwoDigits(),
                thirdPositionValue = getMonthOrMinutes(unit, seconds, endDate)
                    .formatTwoDigits(),
                fourthPositionValue = getSecondsPart(unit, seconds)
                    .formatTwoDigits()
            )
        )
    }
}
