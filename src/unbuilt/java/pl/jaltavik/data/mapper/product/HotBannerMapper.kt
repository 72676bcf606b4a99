package pl.jaltavik.data.mapper.product

import com.ixlera.sdk.Wa0
import com.ixlera.sdk.ra0
import kotlin.jvm.functions.Function1
import pl.jaltavik.base.common.core.model.HotDealBanner
import pl.jaltavik.data.model.product.ActionLabelValues

/**
 * Every field is looked up under the same key; all five must be present for that key.
 */
class HotBannerMapper(private val key: String) : Function1<ActionLabelValues, HotDealBanner> {
    override fun invoke(it: ActionLabelValues): HotDealBanner {
        val startDate = it.startDate?.get(key)
        ra0.V(startDate, null)
        // Start and end use minute precision, unlike the seconds pattern used for order dates.
        val start = Wa0.a("yyyy-MM-dd HH:mm").a(startDate)
        val endDate = it.endDate?.get(key)
        ra0.V(endDate, null)
        val end = Wa0.a("yyyy-MM-dd HH:mm").a(endDate)
        val labelColor = it.kpLabelColor?.get(key)
        ra0.V(labelColor, null)
        val labelText = it.kpLabelText?.get(key)
        ra0.V(labelText, null)
        val labelTextColor = it.kpLabelTextColor?.get(key)
        ra0.V(labelTextColor, null)
        return HotDealBanner(start, end, labelColor, labelText, labelTextColor)
    }
}
