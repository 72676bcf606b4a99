package pl.jaltavik.data.model.product

import pl.jaltavik.base.common.core.formatter.DisplayPriceFormatter
import pl.jaltavik.base.common.core.model.MarketingBanner
import pl.jaltavik.base.common.core.utils.isCurrentTimeBetween

/**
 * A product's action label in [locale]: its colours and texts, shown only between its dates.
 */
class LocalizedActionLabel(private val locale: String, private val values: ActionLabelValues) {

    /**
     * The label as a banner, null when it is not running now or lacks its colour or text; with
     * [applyDisplayPriceFormatting] the amounts in its texts are written by [formatter].
     */
    fun mapWithoutException(applyDisplayPriceFormatting: Boolean, formatter: DisplayPriceFormatter): MarketingBanner? {
        if (!isCurrentTimeBetween(values.startDate?.get(locale), values.endDate?.get(locale), false)) return null
        val color = values.labelColor?.get(locale)?.takeIf { it.isNotEmpty() } ?: return null
        val text = values.labelText?.get(locale)?.takeIf { it.isNotEmpty() } ?: return null
        val shown = { it: String -> if (applyDisplayPriceFormatting) formatter.format(it) else it }
        return MarketingBanner(
            color = color,
            content = shown(text),
            contentLong = shown(values.kpLabelText?.get(locale)?.takeIf { it.isNotEmpty() } ?: text),
            textColor = values.labelTextColor?.get(locale),
        )
    }
}
