/*
 * Turns a MarketingActionsContainer into at most one MarketingBanner for a locale. Each item for
 * that locale must be on the mobile channel, have every needed field filled for the locale and be
 * inside its date window. Of those that pass, the one with the greatest start date is mapped.
 */
package pl.jaltavik.data.model.product

import pl.jaltavik.base.common.core.utils.isCurrentTimeBetween
import pl.jaltavik.base.common.core.model.MarketingBanner

// Picks the valid mobile action for the locale with the latest start date.
fun MarketingActionsContainer.toMarketingBanner(locale: String): MarketingBanner? {
    // Yields null when the container, the locale entry or every item fails. startDate!! cannot
    // throw, since isFilledCorrectly requires a non-empty start date. The dates compare as
    // strings.
    return value?.get(locale)?.values?.filter {
        it != null
                && it.isForMobile()
                && it.values.isFilledCorrectly(locale)
                && it.isAtTheCurrentTime()
    }?.maxByOrNull { it.values.startDate!! }?.toMarketingBanner(locale)
}

/**
 * These !! lookups hold only after isFilledCorrectly passed for the same locale.
 */
private fun MarketingActionItem.toMarketingBanner(locale: String) =
    MarketingBanner(
        values.color!!,
        values.content!![locale]!!,
        values.contentLong!![locale]!!,
        null
    )

private fun MarketingActionItem.isAtTheCurrentTime() = isCurrentTimeBetween(values.startDate, values.endDate, false)

private fun MarketingActionValues.isFilledCorrectly(locale: String) =
    !color.isNullOrEmpty()
            && !contentLong?.get(locale).isNullOrEmpty()
            && !content?.get(locale).isNullOrEmpty()
            && !startDate.isNullOrEmpty()
            && !endDate.isNullOrEmpty()

/**
 * An item with no channel list counts as not for mobile.
 */
private fun MarketingActionItem.isForMobile() = values.distributionChannels?.any { it.code == "mobile" } ?: false
