package pl.jaltavik.lib.domain.model

import pl.jaltavik.base.common.core.model.MarketingBanner
import pl.jaltavik.base.common.core.model.OmnibusVariant
import pl.jaltavik.base.common.core.model.ProductBadge
import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

/** A product of a home page carousel, as the product response mapper builds it. */
data class HomeProduct(
    val identifier: String,
    val productGroupIdentifier: String,
    val manufacturerLabel: String,
    val imageUrl: String,
    val badge: List<ProductBadge>,
    val price: PriceWithCurrency,
    val sourcePrice: PriceWithCurrency,
    val displayName: String,
    val mainColor: String,
    val colorCode: String,
    val manufacturerCode: String,
    val discount: PriceWithCurrency?,
    val priceBeforeDiscount: PriceWithCurrency?,
    val omnibusVariant: OmnibusVariant,
)

/** A product of a listing page, with all its images, its category and its sponsorship. */
data class ListingProduct(
    val identifier: String,
    val productGroupIdentifier: String,
    val manufacturerLabel: String,
    val sourcePrice: PriceWithCurrency,
    val price: PriceWithCurrency,
    val priceBeforeDiscount: PriceWithCurrency?,
    val imageUrl: List<String>,
    val badge: List<ProductBadge>,
    val displayName: String,
    val colorCode: String,
    val mainColor: String,
    val manufacturerCode: String,
    val mainCategoryId: String,
    val analyticCategories: ProductListAnalyticsCategories,
    val marketingBannerDetails: MarketingBanner?,
    val productSponsorshipDetails: ProductSponsorshipPlacementDetails?,
    val omnibusVariant: OmnibusVariant,
    val discount: PriceWithCurrency?,
)

/** A product of the product page's carousels. */
data class ProductPageCarouselItem(
    val identifier: String,
    val productGroupIdentifier: String,
    val manufacturerLabel: String,
    val displayName: String,
    val mainColor: String,
    val colorCode: String,
    val manufacturerCode: String,
    val imageUrl: String,
    val priceBeforeDiscount: PriceWithCurrency?,
    val price: PriceWithCurrency,
    val sourcePrice: PriceWithCurrency,
    val badge: List<ProductBadge>,
    val discount: PriceWithCurrency?,
    val omnibusVariant: OmnibusVariant,
)

/** The listing's categories as the analytics events name them (the listing passes them through). */
class ProductListAnalyticsCategories

/** A sponsored product's tracking: the URLs called on load, view and click, and its page. */
data class ProductSponsorshipPlacementDetails(
    val loadEventUrls: List<String>?,
    val viewEventUrls: List<String>?,
    val clickEventUrls: List<String>?,
    val pageUrl: String?,
)

/** A product's omnibus data: the lowest price of the last 30 days, the discount from it, the variant. */
data class OmnibusData(
    val omnibusPrice: PriceWithCurrency?,
    val omnibusDiscount: PriceWithCurrency?,
    val omnibusVariant: OmnibusVariant,
)
