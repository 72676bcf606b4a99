/*
 * Fetches products through SearchApi and maps them into domain pages for three repository
 * interfaces: a full list page with category, sort options and filters, a home products page, and
 * a product-page carousel. Each method first reads the current locale from the settings store and
 * derives a currency from it. It then runs the request inside callApi and converts every product
 * with that locale and currency. Filters are built only when the response carries a search query.
 * All requests send the shared requiredFields list.
 */
package pl.jaltavik.data.repository

import productlist.ProductListRepository
import filtering.FilterComparator
import filtering.FilterMapper
import filtering.FilterMapper.toFilterData
import filtering.FilterMapper.toMultiSelectData
import filtering.FilterTypes
import homemodel.ProductsPage
import homedata.ProductListDataSource
import pl.jaltavik.base.common.core.helpers.getCurrencyByLocale
import pl.jaltavik.data.model.product.getProductCountOrZero
import pl.jaltavik.data.model.product.toHomeProduct
import pl.jaltavik.data.model.product.toProduct
import pl.jaltavik.data.model.product.toProductPageCarouselItem
import pl.jaltavik.data.proto.StoreSettingsDataStore
import pl.jaltavik.data.retrofit.callApi
import productpage.ProductPageCarouselItem
import productpagedata.ProductPageRepository
import searchapi.SearchApi
import productlistmodel.ProductListPage
import productlistmodel.ProductSortOption
import filtermodel.BrandFilter
import filtermodel.ColorFilter
import filtermodel.DefaultFilter
import filtermodel.DiscountFilter
import filtermodel.FilterData
import filtermodel.FilterOption
import filtermodel.MultiSelectCheckboxFilter
import filtermodel.MultiSelectFilter
import filtermodel.ProductFilter
import filtermodel.RangeFilter
import filtermodel.RangeSliderFilter
import filtermodel.SizeFilter
import kotlinx.coroutines.flow.first

/**
 * Holds no mutable state beyond its two constructor dependencies, so one instance can serve all
 * three interfaces.
 */
class ProductListRepositoryImpl(
    private val searchApi: SearchApi,
    private val settingsDataStore: StoreSettingsDataStore,
) : ProductListRepository, ProductListDataSource, ProductPageRepository {

    override suspend fun getProductList(
        limit: Int,
        offset: Int,
        categoryId: String,
        searchQuery: String,
        sortBy: String,
        filterMode: String,
        filters: Map<String, String>,
    ): ProductListPage {
        // first() suspends until the locale flow emits and then uses only that value, so a later
        // locale change does not affect a request already in progress.
        val locale = settingsDataStore.getLocale().first()
        val currency = getCurrencyByLocale(locale)

        return callApi {
            // Arguments are positional, so their order must match the SearchApi declaration. The
            // single category id is sent as a one-element list.
            val products = searchApi.searchProducts(
                "jaltavik",
                offset,
                limit,
                locale,
                currency,
                arrayListOf(categoryId),
                searchQuery,
                filters,
                sortBy,
                filterMode,
                requiredFields,
            )

            // The category is resolved from the response's navigation tree for the requested id
            // and then localized with the same locale used for the request.
            val category = products.navigation.tree
                .toCategoryOrParentIfNoChildren(categoryId)
                .toProductListCategory(locale)

            val productFilters = mutableListOf<ProductFilter>()
            val responseFilters = products.filters
            // When searchQuery is null, productFilters stays empty and the page has no filters,
            // not even the discount one. Otherwise a synthetic discount filter is added first. Its
            // total is -1 and its options are empty. It counts as selected only when the query's
            // filter map contains the key "discount", and as false when that map is null.
            products.searchQuery?.let { query ->
                productFilters.add(
                    DiscountFilter(
                        FilterData(
                            available = 1,
                            total = -1,
                            selected = query.searchQueryFilters?.containsKey("discount") ?: false,
                            type = "range",
                            code = "discount",
                            label = "",
                            url = "discount",
                            options = emptyList()
                        )
                    )
                )

                // Response filters of type "range" become a slider or plain range filter, with
                // RANGE as the default for getFilterType. Type "multiselect" is split further with
                // COLOR as the default. Any other type becomes a DefaultFilter.
                responseFilters.values.forEach(
                    action = { responseFilter ->
                        val filter: ProductFilter = when (responseFilter.type) {
                            "range" -> when (FilterMapper.getFilterType(responseFilter.code, FilterTypes.RANGE)) {
                                FilterTypes.SLIDER -> RangeSliderFilter(responseFilter.toFilterData())
                                else -> RangeFilter(responseFilter.toFilterData())
                            }

                            "multiselect" -> when (FilterMapper.getFilterType(responseFilter.code, FilterTypes.COLOR)) {
                                FilterTypes.CHECKBOX -> MultiSelectCheckboxFilter(responseFilter.toMultiSelectData())
                                // available and total take the response's min and max. The options
                                // list keeps its original length. An option whose code and parent
                                // filter code are both absent from selectedCodes becomes a blank
                                // FilterOption with zero products rather than being dropped.
                                FilterTypes.DROPDOWN, FilterTypes.MULTISELECT -> MultiSelectFilter(
                                    FilterData(
                                        available = responseFilter.min,
                                        total = responseFilter.max,
                                        selected = responseFilter.selected,
                                        type = responseFilter.type,
                                        code = responseFilter.code,
                                        label = responseFilter.label,
                                        url = responseFilter.url,
                                        // Only options of selected codes (or of a selected filter) keep their data
                                        options = responseFilter.options.map {
                                            if (it.code in FilterMapper.selectedCodes ||
                                                responseFilter.code in FilterMapper.selectedCodes
                                            ) FilterOption(
                                                code = it.code,
                                                label = it.label,
                                                url = it.url,
                                                products = it.getProductCountOrZero(),
                                                selected = it.selected
                                            )
                                            else FilterOption("", "", "", 0, false)
                                        }
                                    )
                                )
                                // Both COLOR and any type not listed in this branch produce a
                                // ColorFilter.
                                FilterTypes.COLOR -> ColorFilter(responseFilter.toMultiSelectData())
                                FilterTypes.RADIO -> SizeFilter(responseFilter.toMultiSelectData())
                                FilterTypes.ACTION -> BrandFilter(responseFilter.toMultiSelectData())
                                else -> ColorFilter(responseFilter.toMultiSelectData())
                            }

                            else -> DefaultFilter(responseFilter.toFilterData())
                        }
                        productFilters.add(filter)
                    }
                )
                // Sorting runs after all filters are added, so FilterComparator, not insertion
                // order, decides where the discount filter ends up.
                productFilters.sortWith(FilterComparator())
            }

            ProductListPage(
                category = category,
                sortOptions = products.sortOptions?.map {
                    ProductSortOption(
                        code = it.code,
                        order = it.order,
                        label = it.label,
                        selected = it.selected,
                    )
                }.orEmpty(),
                filters = productFilters,
                totalProducts = products.total,
                products = products.products.map {
                    it.toProduct(
                        locale = locale,
                        currency = currency
                    )
                }
            )
        }
    }

    /**
     * Makes no use of limit, offset, filters or sort, and sends only the category id and the
     * required fields.
     */
    override suspend fun getProductList(categoryId: String): ProductsPage {
        val locale = settingsDataStore.getLocale().first()
        val currency = getCurrencyByLocale(locale)
        val products = callApi {
            searchApi.getProductPage(categoryId, requiredFields)
        }

        // Here total is the count of products actually returned, not a server-side total. For
        // example, 12 returned products give total = 12.
        return ProductsPage(
            products = products.products.map { it.toHomeProduct(locale, currency) },
            total = products.products.size
        )
    }

    /**
     * Sends the same getProductPage request as the single-argument getProductList and maps each
     * product to a carousel item instead of a home product.
     */
    override suspend fun getProductPageProductList(categoryId: String): List<ProductPageCarouselItem> {
        val locale = settingsDataStore.getLocale().first()
        val currency = getCurrencyByLocale(locale)
        val products = callApi {
            searchApi.getProductPage(categoryId, requiredFields)
        }

        return products.products.map {
            it.toProductPageCarouselItem(locale, currency)
        }
    }

    private companion object {
        /**
         * These product fields are requested by all three methods; the companion object keeps a
         * single list for every instance.
         */
        val requiredFields = arrayListOf(
            "model",
            "manufacturer",
            "price",
            "final_price",
            "images",
            "product_badge",
            "fason",
        )
    }

}
