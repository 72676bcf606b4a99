package dq

import pl.jaltavik.base.common.core.model.OmnibusVariant
import pl.jaltavik.base.common.core.model.ProductBadge
import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

/** The autocomplete answer to a query: the top products, categories and manufacturers. */
data class SearchResult(
    val products: List<SearchProduct>,
    val categories: List<SearchCategory>,
    val manufacturers: List<SearchManufacturer>,
)

data class SearchProduct(
    val identifier: String,
    val manufacturerLabel: String,
    val productGroupIdentifier: String,
    val sourcePrice: PriceWithCurrency,
    val price: PriceWithCurrency,
    val imageUrl: String,
    val badge: List<ProductBadge>,
    val displayName: String,
    val mainColor: String,
    val manufacturerCode: String,
    val colorCode: String,
    val discount: PriceWithCurrency?,
    val priceBeforeDiscount: PriceWithCurrency?,
    val omnibusVariant: OmnibusVariant,
)

/** A category found by the query; [title] shows deeper categories with their path. */
data class SearchCategory(val id: String, val name: String, val title: String)

data class SearchManufacturer(val value: String, val slug: String, val url: String)
