/*
 * Moves a TimerCounter forward by one tick and schedules the next one. Each call decides whether
 * the countdown runs and recomputes the four positions from a fresh current time. It publishes a
 * copy of the old state, waits one second, then launches itself again in the counter's scope on
 * Dispatchers.Default. Ticking continues until that scope is cancelled.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.tickTimer(
    timerCounter: TimerCounter,
    currentDate: Date = Date()
) {
    with(timerCounter) {
        val startCount = startCounterDate.before(currentDate) || startCounterDate == currentDate
        val seconds = secondsBetween(currentDate, endDate)
        // Counting needs a started timer and a leading value that fits two digits: getDaysPart
        // when useTimeFormat is set, else getHourOrDay with the flag forced true; a result of 150
        // selects DATE mode.
        val shouldStartCountdown = startCount && seconds != null &&
                (if (useTimeFormat) getDaysPart(TimerUnit.TIME, seconds) <= 99
                else getHourOrDay(TimerUnit.TIME, seconds, endDate, true) <= 99)
        val oldState = stateFlow.value
        val timeUnit = if (shouldStartCountdown) TimerUnit.TIME else TimerUnit.DATE
        val secondsBetweenNow = secondsBetween(Date(), endDate)
        val newState = oldState.copy(
            shouldStart = shouldStartCountdown,
            finished = secondsBetweenNow == 0L,
            firstPositionValue = getDaysPart(timeUnit, secondsBetweenNow)
                .formatTwoDigits(),

            secondPositionValue = getHourOrDay(timeUnit, secondsBetweenNow, endDate, useTimeFormat)
                .formatTwoDigits(),

            thirdPositionValue = getMonthOrMinutes(timeUnit, secondsBetweenNow, endDate)
                .formatTwoDigits(),

            fourthPositionValue = getSecondsPart(timeUnit, secondsBetweenNow)
                .formatTwoDigits()
        )
        stateFlow.value = newState

        delay(1000L)
        val nextDate = Date()
        // Each tick launches a new coroutine, so the current one returns, and nextDate gives the
        // following start check the time just after the delay.
        scope.launch(Dispatchers.Default) { tickTimer(this@with, nextDate) }
    }
}
