package pl.jaltavik.data.mapper.home

import com.ixlera.sdk.Wa0
import com.ixlera.sdk.qb0
import com.ixlera.sdk.uk1
import com.ixlera.sdk.wW2
import kotlin.jvm.functions.Function1
import pl.jaltavik.data.model.cms.components.slots.CmsAppEobText

internal class CountdownTimerMapper(private val text: CmsAppEobText) : uk1(1), Function1<CmsAppEobText, wW2?> {
    override fun invoke(it: CmsAppEobText): wW2? {
        // An empty start date counts as absent, so the timer counts as already started.
        val start = text.props.counterStartDate?.takeIf { it.isNotEmpty() }?.let { startDate ->
            Wa0.a("yyyy-MM-dd'T'HH:mm:ss").a(startDate)
        }
        // The end date is required. Null or empty throws IllegalArgumentException.
        val end = text.props.counterEndDate.let { endDate ->
            requireNotNull(endDate)
            require(endDate.isNotEmpty())
            Wa0.a("yyyy-MM-dd'T'HH:mm:ss").a(endDate)
        }

        val now = qb0.a

        // display only if did not finish
        if (end.u() >= System.currentTimeMillis()) {
            // display only if already started
            if (start == null || start.u() <= System.currentTimeMillis()) {
                return wW2(start, end)
            }
        }

        return null
    }
}
