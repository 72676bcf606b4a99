/*
 * Fetches products and reviews from remote services and maps them into the models that the product
 * details, checkout, favorites, product list and account order screens use. Each public method
 * reads the store locale, derives a currency from it, and passes a mapping lambda to one of three
 * private loaders (by single id, by id list, or by colour filter). Each loader wraps its request
 * in callApi and returns whatever the lambda builds from the response products. Review methods
 * skip these loaders and call the reviews endpoint directly.
 */
package pl.jaltavik.data.repository

import accountorders.AccountOrderDetailsProduct
import accountorders.AccountOrderProduct
import accountordersdata.AccountOrderProductsRepository
import checkout.CheckoutProduct
import checkout.CheckoutProductCategories
import checkoutdata.CheckoutProductsRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import favorites.FavoriteProduct
import favoritesdata.FavoriteProductsRepository
import fh.v_2
import hy.a_2
import kotlinx.coroutines.flow.first
import pl.jaltavik.base.common.core.extension.orZero
import pl.jaltavik.base.common.core.extension.roundToOneDecimalPlace
import pl.jaltavik.base.common.core.helpers.getCurrencyByLocale
import pl.jaltavik.base.common.core.utils.getReviewDateFormatter
import pl.jaltavik.data.apollo.getDescription
import pl.jaltavik.data.apollo.getImageUrl
import pl.jaltavik.data.apollo.getOldPrice
import pl.jaltavik.data.apollo.getPrice
import pl.jaltavik.data.apollo.getPriceInfo
import pl.jaltavik.data.endpoint.ReviewsEndpoint
import pl.jaltavik.data.mapper.product.getCategoryId
import pl.jaltavik.data.mapper.product.getCategoryLabels
import pl.jaltavik.data.mapper.product.getProductBadges
import pl.jaltavik.data.mapper.product.toDetailedProduct
import pl.jaltavik.data.model.product.ResponseDetailedProduct
import pl.jaltavik.data.model.product.ResponseSearchProducts
import pl.jaltavik.data.model.product.toProductPageProduct
import pl.jaltavik.data.proto.StoreSettingsDataStore
import pl.jaltavik.data.retrofit.callApi
import pl.jaltavik.data.utils.ImageAlias
import product.ColorVariantFilter
import product.DetailedProduct
import product.ProductColorVariant
import product.Review
import product.ReviewSummary
import productapi.ProductApi
import productdata.ProductDetailsRepository
import productflags.isOutlet
import productlist.ProductPageProduct
import productlistdata.ProductListRepository
import reviewmapping.toModel
import variantmapping.toVariantList

/**
 * A single class that backs five repository interfaces, so every feature reads product data
 * through the same API client and locale settings.
 */
class ProductRepositoryImpl(
    private val productApi: ProductApi,
    private val reviewsEndpoint: ReviewsEndpoint,
    private val storeSettingsDataStore: StoreSettingsDataStore,
) : ProductDetailsRepository,
    CheckoutProductsRepository,
    FavoriteProductsRepository,
    ProductListRepository,
    AccountOrderProductsRepository {
    /**
     * Asks the filter endpoint for one page of size one, so the result holds at most one variant
     * for each page the server returns, each reduced to its id and a 128×128 image URL.
     */
    override suspend fun getProductFennoTec(filter: ColorVariantFilter): List<ProductColorVariant> =
        getProductColorVariant(filter) {
            ProductColorVariant(
                id = it.id,
                imageUrl = it.toDetailedValues().getImageUrl(ImageAlias.W128_H128)
            )
        }

    /**
     * An id that matches no product gives an empty DetailedProduct(), because loadProduct passes
     * null to the lambda when the response list is empty.
     */
    override suspend fun getProduct(id: String): DetailedProduct =
        loadProduct(id) { product, locale, currency ->
            product?.toDetailedProduct(locale, currency) ?: DetailedProduct()
        }

    /**
     * Maps every returned product in response order. Badges receive the same locale and currency
     * that were used for the request.
     */
    override suspend fun getProductsPageByIDs(ids: List<String>): List<ProductPageProduct> =
        getProductsByIDs(ids) { product, locale, currency ->
            ProductPageProduct(
                id = product.id,
                label = product.toDetailedValues().model.value,
                brand = product.toDetailedValues().manufacturer.value.label,
                name = product.toDetailedValues().getDescription(),
                imageUrl = product.toDetailedValues().getImageUrl(ImageAlias.W128_H128),
                attributes = product.variants.toVariantList(product.family?.variantDimension),
                badges = product.getProductBadges(locale, currency),
                isOutlet = product.isOutlet(),
                isInstallmentsAvailable = product.toDetailedValues().getPriceInfo()
            )
        }

    /**
     * Absent names and descriptions become empty strings rather than null. Only the locale is used
     * here, for the name and the category labels.
     */
    override suspend fun getCheckoutProductsByIDs(ids: List<String>): List<CheckoutProduct> =
        getProductsByIDs(ids) { product, locale, _ ->
            CheckoutProduct(
                id = product.id,
                model = product.toDetailedValues().model.value,
                fullName = product.toDetailedValues().fullName.value?.get(locale) ?: "",
                manufacturerLabel = product.toDetailedValues().manufacturer.value.label,
                manufacturerCode = product.toDetailedValues().manufacturer.value.code,
                imageUrl = product.toDetailedValues().getImageUrl(ImageAlias.W128_H128),
                per = product.toDetailedValues().getDescription() ?: "",
                categoryId = product.getCategoryId(),
                categoryLabels = product.getCategoryLabels(locale).let {
                    // Pads or trims the category label list to exactly five slots. For example,
                    // labels ["Shoes", "Running"] give ("Shoes", "Running", "", "", ""), and any
                    // label after the fifth is dropped.
                    CheckoutProductCategories(
                        it.getOrNull(0) ?: "",
                        it.getOrNull(1) ?: "",
                        it.getOrNull(2) ?: "",
                        it.getOrNull(3) ?: "",
                        it.getOrNull(4) ?: ""
                    )
                }
            )
        }

    override suspend fun getReviewSummary(id: String): ReviewSummary {
        // The review summary comes from the reviews endpoint, not from productApi, so it does not
        // depend on the stored locale.
        val summaryReview = reviewsEndpoint.getProductReviewSummary(id)
        // Only the first entry in the response data is read. If data, the entry or a field is
        // missing, the null travels along the ?. chain into roundToOneDecimalPlace and orZero.
        return ReviewSummary(
            rating = summaryReview.data?.firstOrNull()?.ratings?.let { v_2.Y(it) }?.avg.roundToOneDecimalPlace(),
            count = summaryReview.data?.firstOrNull()?.counts?.let { v_2.Y(it) }?.cnt.orZero(),
        )
    }

    /**
     * The page number is passed through to the endpoint unchanged. No locale or currency is
     * involved.
     */
    override suspend fun getReviews(id: String, page: Int): List<Review> {
        val review = reviewsEndpoint.getProductReviews(
            id,
            page
        )

        // One formatter is built per call and shared by every review mapped below.
        val formatter = getReviewDateFormatter()
        // mapNotNull together with the catch below means that one malformed review is dropped and
        // the rest of the page is still returned. Missing data or reviews yields an empty list.
        return review.data?.let { v_2.Y(it) }?.reviews?.let { v_2.U(it) }?.mapNotNull { entity ->
            try {
                entity.toModel(formatter)
            } catch (e: Throwable) {
                // Logs the whole entity so that the skipped review can be identified. Returning
                // null is what removes it from mapNotNull.
                a_2.a.c("Review skipped because does not contain necessary fields: $entity")
                null
            }
        } ?: emptyList()
    }

    /**
     * Price and oldPrice are formatted with the same locale and currency that were sent with the
     * request, so the amounts match the requested channel.
     */
    override suspend fun getFavoriteProductsByIDs(ids: List<String>): List<FavoriteProduct> =
        getProductsByIDs(ids) { product, locale, currency ->
            FavoriteProduct(
                id = product.id,
                brand = product.toDetailedValues().brand.value.label,
                variants = product.variants.toVariantList(product.family?.variantDimension),
                model = product.toDetailedValues().model.value,
                badges = product.getProductBadges(locale, currency),
                price = product.toDetailedValues().getPrice(locale, currency),
                oldPrice = product.toDetailedValues().getOldPrice(locale, currency),
                imageUrl = product.toDetailedValues().getImageUrl(ImageAlias.W128_H128),
                installmentPrice = product.isOutlet(),
                per = product.toDetailedValues().getPriceInfo()
            )
        }

    /**
     * Only the id and the model value are taken, so locale and currency are ignored.
     */
    override suspend fun getAccountOrderProductsByIDs(ids: List<String>): List<AccountOrderProduct> =
        getProductsByIDs(ids) { product, _, _ ->
            AccountOrderProduct(
                id = product.id,
                model = product.toDetailedValues().model.value
            )
        }

    /**
     * Reuses the same batch-by-ids request as the other screens but keeps only the image, model
     * code and manufacturer label.
     */
    override suspend fun getAccountOrderDetailsProductsByIDs(ids: List<String>): List<AccountOrderDetailsProduct> =
        getProductsByIDs(ids) { product, _, _ ->
            AccountOrderDetailsProduct(
                id = product.id,
                imageUrl = product.toDetailedValues().getImageUrl(ImageAlias.W128_H128),
                modelCode = product.toDetailedValues().model.value,
                manufacturer = product.toDetailedValues().manufacturer.value.label
            )
        }

    /**
     * The lambda receives a nullable product so that each caller decides what an empty response
     * means.
     */
    private suspend fun <Product> loadProduct(
        id: String,
        mapping: (ResponseDetailedProduct?, String, String) -> Product
    ): Product {
        // first() takes the current locale once per call. Later locale changes affect only later
        // calls.
        val locale = storeSettingsDataStore.locale.first()
        val currency = locale.getCurrencyByLocale()
        // The request runs inside callApi, and the mapping runs inside the same block, so a
        // mapping exception passes through callApi as well.
        return callApi {
            val response = productApi.getProductById(
                country = "jaltavik",
                channel = locale,
                currency = currency,
                ids = id
            )
            // Only the first product is used, even if the server returns more than one for the id.
            mapping(response.products.firstOrNull(), locale, currency)
        }
    }

    /**
     * Generic over the result type so that a caller can keep only the fields it needs from each
     * product.
     */
    private suspend fun <Product> getProductColorVariant(
        filter: ColorVariantFilter,
        mapping: (ResponseDetailedProduct) -> Product
    ): List<Product> {
        val locale = storeSettingsDataStore.locale.first()
        val currency = locale.getCurrencyByLocale()
        // Builds a single query key from the filter. For example, url "color" with value "red"
        // gives the key "filters[color][in][]" mapped to "red".
        val filters = mapOf(Pair("filters[${filter.url}][in][]", filter.value))
        return callApi {
            val response = productApi.getProductsByFilters(
                country = "jaltavik",
                channel = locale,
                currency = currency,
                filters = filters,
                pageSize = 1
            )
            // Products are mapped in the order the response lists them, and an empty response
            // gives an empty list.
            response.products.map(mapping)
        }
    }

    /**
     * All ids are sent in one request rather than one request per id.
     */
    private suspend fun <Product> getProductsByIDs(
        ids: List<String>,
        mapping: (ResponseDetailedProduct, String, String) -> Product
    ): List<Product> {
        val locale = storeSettingsDataStore.locale.first()
        val currency = locale.getCurrencyByLocale()
        return callApi {
            val response = productApi.getProductsByIds(
                country = "jaltavik",
                channel = locale,
                currency = currency,
                ids = ids
            )
            // Locale and currency are handed to the lambda so that badges, prices and labels use
            // the values from the request. The output order and size follow response.products, not
            // the ids list.
            response.products.map { mapping(it, locale, currency) }
        }
    }

    // Loads the similar products from the JSON file bundled with the app.
    private suspend fun getSimilarProducts(): List<ProductPageProduct> {
        // Reads the resource through the class loader. The path starts with a slash, so it is
        // resolved from the classpath root.
        val fileText = this@ProductRepositoryImpl::class.java.getResource("/similar_products.json")
            .readText()

        // A new Moshi instance with the Kotlin reflection adapter is built on each call, so
        // ResponseSearchProducts can be parsed without generated adapters.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter<ResponseSearchProducts>(ResponseSearchProducts::class.java)

        // Locale and currency are read the same way as in the network loaders, so bundled products
        // are mapped with the current store settings.
        val locale = storeSettingsDataStore.locale.first()
        val currency = locale.getCurrencyByLocale()

        // If fromJson returns null or the products list is null, orEmpty turns the result into an
        // empty list.
        return adapter.fromJson(fileText)
            ?.products
            ?.map { it.toProductPageProduct(locale, currency) }
            .orEmpty()
    }
}
