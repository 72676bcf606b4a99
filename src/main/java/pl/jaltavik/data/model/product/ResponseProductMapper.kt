/*
 * Builds the app's product display models from a raw ResponseProduct by reading its localized,
 * per-currency `values`. Small getters look up each field by locale and then by currency, and fall
 * back to an empty string, a default PriceWithCurrency or null when data is missing. The four
 * builders (home, listing, search, carousel) call the same getters, so titles, prices and badges
 * stay consistent across screens. Badges combine stock state, discount and omnibus data. The
 * functions share no state and can be called in any order.
 */
package pl.jaltavik.data.model.product

import dq.SearchProduct
import pl.jaltavik.base.common.core.formatter.DisplayPriceFormatter
import pl.jaltavik.lib.domain.model.HomeProduct
import pl.jaltavik.lib.domain.model.ListingProduct
import pl.jaltavik.lib.domain.model.OmnibusData
import pl.jaltavik.lib.domain.model.ProductListAnalyticsCategories
import pl.jaltavik.lib.domain.model.ProductPageCarouselItem
import pl.jaltavik.data.utils.buildImageUrl

import pl.jaltavik.base.common.core.extension.mapWithoutException
import pl.jaltavik.base.common.core.model.MarketingBanner
import pl.jaltavik.base.common.core.model.OmnibusVariant
import pl.jaltavik.base.common.core.model.ProductBadge
import pl.jaltavik.data.model.product.variant.stockQuantityOrZero
import pl.jaltavik.data.utils.ImageAlias
import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

/**
 * Uses only the first image, sized by the given alias. A missing or empty image list yields an
 * empty string rather than null.
 */
fun ResponseProduct.getFirstImageUrl(
    imageAlias: ImageAlias,
    imaginatorUrl: String
): String {
    return values.images.value?.firstOrNull()?.url?.let { buildImageUrl(it, imaginatorUrl, imageAlias) }.orEmpty()
}

/**
 * The full name map is keyed by locale, and an unknown locale yields an empty string. The builders
 * pass this value as `colorCode`.
 */
fun ResponseProduct.getFullName(locale: String) = values.fullName.value?.get(locale).orEmpty()

/**
 * Joins the fashion label and the manufacturer label with one space, so "Sneakers" and "Acme" give
 * "Sneakers Acme". Neither value is null-checked here.
 */
fun ResponseProduct.getTitle(): String = values.fashion.value.label.plus(" ").plus(values.manufacturer.value.label)

fun ResponseProduct.getMainColor() = values.mainColor.value?.label.orEmpty()

fun ResponseProduct.getManufacturerLabel() = values.manufacturer.value.label

fun ResponseProduct.getManufacturerCode() = values.manufacturer.value.code

/**
 * Hands the raw badge data to toProductBadges along with an out-of-stock flag, the discount and
 * the omnibus data. Because `all` is true on an empty map, a product with an empty variants map
 * counts as out of stock.
 */
fun ResponseProduct.getBadges(locale: String, currency: String, omnibusVariant: OmnibusVariant): List<ProductBadge> {
    return toProductBadges(
        values.productBadge,
        // true when no variant has any stock left; false when variants are missing
        variants?.all { entry -> entry.value.stockQuantityOrZero == 0 } ?: false,
        locale,
        getDiscount(locale, currency),
        getOmnibusData(locale, currency, omnibusVariant)
    )
}

/**
 * Looks up the locale first and then the currency. If either is missing it returns a default
 * PriceWithCurrency instead of null, unlike the omnibus and discount getters.
 */
fun ResponseProduct.getPrice(locale: String, currency: String): PriceWithCurrency {
    return values.price.value?.get(locale)?.get(currency) ?: PriceWithCurrency()
}

/**
 * The stored omnibus value is converted with toPriceWithCurrency, and a missing locale or currency
 * gives null.
 */
fun ResponseProduct.getOmnibusPrice(locale: String, currency: String): PriceWithCurrency? {
    return values.omnibusPrice.value?.get(locale)?.get(currency)?.toPriceWithCurrency()
}

fun ResponseProduct.getOmnibusDiscount(locale: String, currency: String): PriceWithCurrency? {
    return values.omnibusDiscount.value?.get(locale)?.get(currency)?.toPriceWithCurrency()
}

/**
 * The builders use this value as `price`, while getPrice supplies `sourcePrice`. A missing entry
 * falls back to a default PriceWithCurrency.
 */
fun ResponseProduct.getFinalPrice(locale: String, currency: String): PriceWithCurrency {
    return values.finalPrice.value?.get(locale)?.get(currency) ?: PriceWithCurrency()
}

/**
 * Returned unconverted, and null when absent. The same value feeds both the badges and the model's
 * `discount` field.
 */
fun ResponseProduct.getDiscount(locale: String, currency: String): PriceWithCurrency? {
    return values.discount.value?.get(locale)?.get(currency)
}

/**
 * Bundles the omnibus price and discount with the variant, and either price may be null.
 */
fun ResponseProduct.getOmnibusData(locale: String, currency: String, omnibusVariant: OmnibusVariant): OmnibusData {
    return OmnibusData(
        getOmnibusPrice(locale, currency),
        getOmnibusDiscount(locale, currency),
        omnibusVariant
    )
}

/**
 * The home model uses the first image at 256x256 and the omnibus price as `priceBeforeDiscount`.
 */
fun ResponseProduct.toHomeProduct(locale: String, currency: String, imaginatorUrl: String, omnibusVariant: OmnibusVariant): HomeProduct {
    return HomeProduct(
        identifier = id,
        productGroupIdentifier = values.model.value,
        manufacturerLabel = getManufacturerLabel(),
        imageUrl = getFirstImageUrl(ImageAlias.W256_H256, imaginatorUrl),
        badge = getBadges(locale, currency, omnibusVariant),
        price = getFinalPrice(locale, currency),
        sourcePrice = getPrice(locale, currency),
        displayName = getTitle(),
        mainColor = getMainColor(),
        colorCode = getFullName(locale),
        manufacturerCode = getManufacturerCode(),
        discount = getDiscount(locale, currency),
        priceBeforeDiscount = getOmnibusPrice(locale, currency),
        omnibusVariant = omnibusVariant
    )
}

/**
 * Unlike the other builders, this maps every image at 256x256 and yields an empty list when there
 * are none. It also carries the category id, analytics categories, marketing banner and
 * sponsorship details.
 */
fun ResponseProduct.toProduct(
    locale: String,
    currency: String,
    mainCategoryId: String,
    productListAnalyticsCategories: ProductListAnalyticsCategories,
    imaginatorUrl: String,
    omnibusVariant: OmnibusVariant
): ListingProduct {
    return ListingProduct(
        identifier = id,
        productGroupIdentifier = values.model.value,
        manufacturerLabel = getManufacturerLabel(),
        sourcePrice = getPrice(locale, currency),
        price = getFinalPrice(locale, currency),
        priceBeforeDiscount = getOmnibusPrice(locale, currency),
        imageUrl = values.images.value?.map { buildImageUrl(it.url, imaginatorUrl, ImageAlias.W256_H256) }
            .orEmpty(),
        badge = getBadges(locale, currency, omnibusVariant),
        displayName = getTitle(),
        colorCode = getFullName(locale),
        mainColor = getMainColor(),
        manufacturerCode = getManufacturerCode(),
        mainCategoryId = mainCategoryId,
        analyticCategories = productListAnalyticsCategories,
        marketingBannerDetails = values.toMarketingBanner(locale),
        productSponsorshipDetails = sponsorshipDetails.toProductSponsorshipPlacementDetails(),
        omnibusVariant = omnibusVariant,
        discount = getDiscount(locale, currency)
    )
}

/**
 * Search results use a smaller 64x64 thumbnail of the first image.
 */
fun ResponseProduct.toSearchProduct(locale: String, currency: String, imaginatorUrl: String, omnibusVariant: OmnibusVariant): SearchProduct {
    return SearchProduct(
        identifier = id,
        manufacturerLabel = getManufacturerLabel(),
        productGroupIdentifier = values.model.value,
        sourcePrice = getPrice(locale, currency),
        price = getFinalPrice(locale, currency),
        imageUrl = getFirstImageUrl(ImageAlias.W64_H64, imaginatorUrl),
        badge = getBadges(locale, currency, omnibusVariant),
        displayName = getTitle(),
        mainColor = getMainColor(),
        manufacturerCode = getManufacturerCode(),
        colorCode = getFullName(locale),
        discount = getDiscount(locale, currency),
        priceBeforeDiscount = getOmnibusPrice(locale, currency),
        omnibusVariant = omnibusVariant
    )
}

/**
 * Carries the same fields as the home model, with a 256x256 first image.
 */
fun ResponseProduct.toProductPageCarouselItem(locale: String, currency: String, imaginatorUrl: String, omnibusVariant: OmnibusVariant): ProductPageCarouselItem {
    return ProductPageCarouselItem(
        identifier = id,
        productGroupIdentifier = values.model.value,
        manufacturerLabel = getManufacturerLabel(),
        displayName = getTitle(),
        mainColor = getMainColor(),
        colorCode = getFullName(locale),
        manufacturerCode = getManufacturerCode(),
        imageUrl = getFirstImageUrl(ImageAlias.W256_H256, imaginatorUrl),
        priceBeforeDiscount = getOmnibusPrice(locale, currency),
        price = getFinalPrice(locale, currency),
        sourcePrice = getPrice(locale, currency),
        badge = getBadges(locale, currency, omnibusVariant),
        discount = getDiscount(locale, currency),
        omnibusVariant = omnibusVariant
    )
}

// Falls back to the marketing actions when the action label yields no banner.
private fun Values.toMarketingBanner(locale: String): MarketingBanner? {
    // Reads the action label for the locale, wraps its values in a LocalizedActionLabel and maps
    // it with display-price formatting. If any step yields null, marketingActions is used, and if
    // that is also null the result is null.
    return actionLabel.value[locale]
        ?.values
        ?.let { LocalizedActionLabel(locale, it) }
        ?.mapWithoutException(applyDisplayPriceFormatting = true, formatter = DisplayPriceFormatter(locale, 3))
        ?: marketingActions?.toMarketingBanner(locale)
}
