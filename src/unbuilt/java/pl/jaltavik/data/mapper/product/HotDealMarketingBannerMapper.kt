package pl.jaltavik.data.mapper.product

import com.ixlera.sdk.ra0
import kotlin.jvm.functions.Function1
import pl.jaltavik.base.common.core.model.MarketingBanner
import pl.jaltavik.data.model.product.ActionLabelValues

/**
 * Reads the plain label maps plus kpLabelText, all under the single key given at construction.
 */
class HotDealMarketingBannerMapper(private val key: String) :
    Function1<ActionLabelValues, MarketingBanner> {
    override fun invoke(it: ActionLabelValues): MarketingBanner {
        val labelColor = it.labelColor?.get(key)
        ra0.V(labelColor, null)
        val labelTextColor = it.labelTextColor?.get(key)
        ra0.V(labelTextColor, null)
        val labelText = it.labelText?.get(key)
        ra0.V(labelText, null)
        val kpLabelText = it.kpLabelText?.get(key)
        ra0.V(kpLabelText, null)
        // Argument order differs from field read order: text comes before kpLabelText, text colour
        // last.
        return MarketingBanner(
            labelColor,
            labelText,
            kpLabelText,
            labelTextColor
        )
    }
}
