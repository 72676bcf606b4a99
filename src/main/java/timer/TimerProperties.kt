package timer

import com.valvotra.thesign.resources.Label
import java.util.Date

/**
 * Properties for a timer component.
 * @param timerLabel Text that defines label for timer.
 * @param endDate End date of the timer.
 * @param startCounterDate Date from which the counter starts; may be null.
 */
data class TimerProperties(
    val timerLabel: Label,
    val endDate: Date,
    val startCounterDate: Date?,
    val separator: String = ""
)
