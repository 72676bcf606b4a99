/*
 * Cuts an autocomplete response down to fixed counts and maps it to a SearchResult. Products keep
 * at most 4 when any categories or manufacturers came back, and at most 8 otherwise. Categories
 * and manufacturers keep at most 4 each, and only when products are present. toSearchResult passes
 * locale, currency, imaginatorUrl and omnibusVariant on to each product's mapping.
 */
package pl.jaltavik.data.model.autocomplete

import dq.SearchResult
import pl.jaltavik.base.common.core.model.OmnibusVariant
import pl.jaltavik.data.model.product.ResponseProduct
import pl.jaltavik.data.model.product.toSearchProduct

internal data class ResponseAutocomplete(
    val products: List<ResponseProduct>,
    val categories: List<AutocompleteCategory>,
    val manufacturers: List<AutocompleteManufacturer>,
) {

    private fun toTopCategories(): List<AutocompleteCategory> {
        // With no products, categories are dropped even when the response has some; otherwise only
        // the first 4 are kept.
        return if (products.isNotEmpty())
            categories.take(NUMBER_OF_SEARCHED_CATEGORIES_WHEN_PRODUCTS)
        else
            emptyList()
    }

    private fun toTopManufacturers(): List<AutocompleteManufacturer> {
        return if (products.isNotEmpty())
            manufacturers.take(NUMBER_OF_SEARCHED_MANUFACTURERS_WHEN_PRODUCTS)
        else
            emptyList()
    }

    private fun toTopProducts(): List<ResponseProduct> {
        // Checks the untrimmed lists: 10 products with no categories or manufacturers yield 8, but
        // a single category makes it 4.
        val requiredProductsAmount = if (categories.isEmpty() && manufacturers.isEmpty())
            NUMBER_OF_SEARCHED_PRODUCTS_WHEN_NO_CATEGORIES_AND_MANUFACTURERS
        else
            NUMBER_OF_SEARCHED_PRODUCTS_WHEN_CATEGORIES_OR_MANUFACTURERS
        // take returns the whole list when it is shorter, so 3 products stay 3.
        return products.take(requiredProductsAmount)
    }

    fun toSearchResult(
        locale: String,
        currency: String,
        imaginatorUrl: String,
        omnibusVariant: OmnibusVariant
    ): SearchResult {
        return SearchResult(
            products = toTopProducts().map {
                it.toSearchProduct(
                    locale = locale,
                    currency = currency,
                    imaginatorUrl = imaginatorUrl,
                    omnibusVariant = omnibusVariant
                )
            },
            categories = toTopCategories().map { it.toSearchCategory() },
            manufacturers = toTopManufacturers().map { it.toSearchManufacturer() }
        )
    }

    private companion object {
        const val NUMBER_OF_SEARCHED_PRODUCTS_WHEN_NO_CATEGORIES_AND_MANUFACTURERS = 8

        const val NUMBER_OF_SEARCHED_PRODUCTS_WHEN_CATEGORIES_OR_MANUFACTURERS = 4

        const val NUMBER_OF_SEARCHED_CATEGORIES_WHEN_PRODUCTS = 4

        const val NUMBER_OF_SEARCHED_MANUFACTURERS_WHEN_PRODUCTS = 4
    }
}
