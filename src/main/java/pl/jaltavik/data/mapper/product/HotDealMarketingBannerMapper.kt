/*
 * Builds a MarketingBanner from ActionLabelValues, taking the entry for the constructor's key from
 * each of four maps.
 */
package pl.jaltavik.data.mapper.product

import kotlin.jvm.functions.Function1
import pl.jaltavik.base.common.core.model.MarketingBanner
import pl.jaltavik.data.model.product.ActionLabelValues

class HotDealMarketingBannerMapper(private val key: String) :
    Function1<ActionLabelValues, MarketingBanner> {
    override fun invoke(it: ActionLabelValues): MarketingBanner {
        val labelColor = it.labelColor?.get(key)
        checkNotNull(labelColor)
        val labelTextColor = it.labelTextColor?.get(key)
        checkNotNull(labelTextColor)
        val labelText = it.labelText?.get(key)
        checkNotNull(labelText)
        val kpLabelText = it.kpLabelText?.get(key)
        checkNotNull(kpLabelText)
        // The argument order differs from the read order: labelText and kpLabelText come before
        // labelTextColor. Any null map or entry has already thrown IllegalStateException.
        return MarketingBanner(
            labelColor,
            labelText,
            kpLabelText,
            labelTextColor
        )
    }
}
