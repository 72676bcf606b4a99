/*
 * Fetches product listings from the listing API, either by applied filters, sort order and offset
 * or by a deeplink alone. Both calls tag the request with the Ixlera UUID and map the response
 * through toListing.
 */
package talrolin

import app.filter.CategoryAppliedFilter
import app.filter.PriceAppliedFilter
import app.address.Deeplink
import app.product.listing.toListing
import app.search3.SortOrderType
import app.uuid.IxleraUuid
import category.toApiCategoryId
import com.valvotra.api.model.APIDeeplink
import com.valvotra.api.model.APISearchSortOrderType
import com.valvotra.api.model.APIIxleraUUID
import pagefilter.toApiPageFilters
import services.AdsService
import services.ConnectionPool

class ProductListingService(
    private val productService: ConnectionPool,
    private val adsService: AdsService,
) {
    /**
     * The first price, category and CMS filters fill the *Applied, categories and cmsPageFilters
     * fields, and the second set fills the *Filter, categoryFilters and pageFilters fields. A null
     * filter sends null for each of its fields. For example, a priceFilter from 10 to 50 sends
     * gradationFromApplied 10 and gradationToApplied 50. visitorId is passed as userAgent.
     */
    suspend fun fetchProductListing(
        ixleraUUID: IxleraUuid,
        listingType: String,
        visitorId: String?,
        priceFilter: PriceAppliedFilter?,
        secondPriceFilter: PriceAppliedFilter?,
        categoryFilter: CategoryAppliedFilter?,
        secondCategoryFilter: CategoryAppliedFilter?,
        cmsPageFilters: ArrayList<CmsPageFilter>?,
        secondCmsPageFilters: ArrayList<CmsPageFilter>?,
        offset: Int,
        sortOrder: SortOrderType,
        productId: String?,
    ): FetchProductListingResult? {
        // The first five arguments are positional, so they depend on the parameter order of
        // getProductListing.
        return productService.listingApi
            .getProductListing(
                null,
                offset,
                2,
                productId,
                listingType,
                gradationFromApplied = priceFilter?.fromPrice,
                gradationToApplied = priceFilter?.toPrice,
                discountApplied = priceFilter?.onlyDiscountProducts,
                categories = categoryFilter?.categoryIds?.map { it.toApiCategoryId() },
                cmsPageFilters = cmsPageFilters?.toApiPageFilters(),
                anchor = null,
                userAgent = visitorId,
                gradationFilterTo = secondPriceFilter?.toPrice,
                gradationFilterFrom = secondPriceFilter?.fromPrice,
                discountFilter = secondPriceFilter?.onlyDiscountProducts,
                categoryFilters = secondCategoryFilter?.categoryIds?.map { it.toApiCategoryId() },
                pageFilters = secondCmsPageFilters?.toApiPageFilters(),
                sortOrderType = when (sortOrder) {
                    // The when covers every SortOrderType, so a new sort order won't compile until
                    // it is mapped here.
                    SortOrderType.DEFAULT -> APISearchSortOrderType.DEFAULT
                    SortOrderType.NEWS -> APISearchSortOrderType.NEWS
                    SortOrderType.PRICE_ASC -> APISearchSortOrderType.PRICE_ASC
                    SortOrderType.PRICE_DESC -> APISearchSortOrderType.PRICE_DESC
                },
                ixleraUUID = APIIxleraUUID(ixleraUUID.value),
            ).toListing()
    }

    /**
     * Asks for the listing by deeplink only: paging, filters, sort order and listing type are all
     * sent as null.
     */
    suspend fun fetchDeeplinkProduct(
        fullDeeplink: Deeplink,
        ixleraUID: IxleraUuid,
    ): FetchProductListingResult? {
        // All arguments are named here, so their order does not matter.
        return productService.listingApi
            .getProductListing(
                offset = null,
                limit = null,
                deeplink = APIDeeplink(fullDeeplink.deeplink),
                anchor = null,
                discountFilter = null,
                categoryFilters = null,
                pageFilters = null,
                gradationFilterFrom = null,
                gradationFilterTo = null,
                categories = null,
                cmsPageFilters = null,
                listingType = null,
                userAgent = null,
                gradationFromApplied = null,
                gradationToApplied = null,
                discountApplied = null,
                sortOrderType = null,
                ixleraUUID = APIIxleraUUID(ixleraUID.value),
            ).toListing()
    }
}
