/*
 * Builds a CountdownTimer from the counter start and end dates of the CMS text given at
 * construction, and yields null when the timer should stay hidden. The end date must be present,
 * while the start date is optional. Both dates are parsed without a zone. The result is kept only
 * while the current time falls between start and end.
 */
package pl.jaltavik.data.mapper.home

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.joda.time.format.DateTimeFormat
import pl.jaltavik.base.common.core.model.CountdownTimer
import pl.jaltavik.data.model.cms.components.slots.CmsAppEobText

internal class CountdownTimerMapper(private val text: CmsAppEobText) : Lambda<CountdownTimer?>(1), Function1<CmsAppEobText, CountdownTimer?> {
    override fun invoke(it: CmsAppEobText): CountdownTimer? {
        // A null or empty start date means there is no start limit.
        val start = text.props.counterStartDate?.takeIf { it.isNotEmpty() }?.let { startDate ->
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").parseDateTime(startDate)
        }
        // A missing end date fails requireNotNull and an empty one fails require, so both throw
        // IllegalArgumentException.
        val end = text.props.counterEndDate.let { endDate ->
            requireNotNull(endDate)
            require(endDate.isNotEmpty())
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").parseDateTime(endDate)
        }

        // display only if did not finish
        if (end.millis >= System.currentTimeMillis()) {
            // display only if already started
            if (start == null || start.millis <= System.currentTimeMillis()) {
                // With end 18:00 and no start, a call at 17:00 returns a timer with a null start.
                return CountdownTimer(start, end)
            }
        }

        // Reached when the end has passed or the start lies ahead.
        return null
    }
}
