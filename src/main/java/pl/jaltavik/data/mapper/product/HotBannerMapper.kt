/*
 * Builds a HotDealBanner from ActionLabelValues by reading five per-key maps with the key fixed at
 * construction. Both dates use the pattern yyyy-MM-dd HH:mm, so a value that also carries seconds
 * makes parseDateTime throw.
 */
package pl.jaltavik.data.mapper.product

import kotlin.jvm.functions.Function1
import org.joda.time.format.DateTimeFormat
import pl.jaltavik.base.common.core.model.HotDealBanner
import pl.jaltavik.data.model.product.ActionLabelValues

class HotBannerMapper(private val key: String) : Function1<ActionLabelValues, HotDealBanner> {
    override fun invoke(it: ActionLabelValues): HotDealBanner {
        val startDate = it.startDate?.get(key)
        // A null map or a missing entry for the key throws IllegalStateException here, before any
        // parsing or banner creation.
        checkNotNull(startDate)
        val start = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseDateTime(startDate)
        val endDate = it.endDate?.get(key)
        checkNotNull(endDate)
        val end = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseDateTime(endDate)
        val labelColor = it.kpLabelColor?.get(key)
        checkNotNull(labelColor)
        val labelText = it.kpLabelText?.get(key)
        checkNotNull(labelText)
        val labelTextColor = it.kpLabelTextColor?.get(key)
        checkNotNull(labelTextColor)
        return HotDealBanner(start, end, labelColor, labelText, labelTextColor)
    }
}
