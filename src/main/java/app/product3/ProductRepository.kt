/*
 * Loads product pages, product details, reviews, store stock and stock-alert agreements from
 * remote APIs, and maps the API models into the app's own models. Each public suspend function
 * makes one request through an injected service and then converts the result, mostly through the
 * private extension mappers lower in the class. Product details pass through a chain of these
 * mappers: the response is mapped first, then its sections, items, stores and analytics data. The
 * CMS page and product-detail fetches can first await bffOkHttpProvider.fetchCache with a relative
 * path before the main request. The class keeps no mutable state beyond its four constructor
 * dependencies.
 */
package app.product3

import com.valvotra.api.model.APIAgreementViewType
import com.valvotra.api.model.APICategoryName
import com.valvotra.api.model.APIProductAnalyticsMeta
import com.valvotra.api.model.APIProductDetails
import com.valvotra.api.model.APIProductDetailsSection
import com.valvotra.api.model.APIProductDetailsSectionItem
import com.valvotra.api.model.APIProductDetailsSpecialSectionType
import com.valvotra.api.model.APIProductId
import com.valvotra.api.model.APIProductNotificationRequest
import com.valvotra.api.model.APIProductResponse
import com.valvotra.api.model.APIDalvoDor
import com.valvotra.api.model.APIProductSku
import com.valvotra.api.model.APIProductStoreInfo
import com.valvotra.api.model.APIProductStoreInfoSectionItem
import app.agreementmapping.toAgreement
import app.agreements.Agreement
import app.apimapping.toAPIUserInputAgreement
import app.apimapping.toProductSizeVariantsInfoType
import app.availability.ProductStores
import app.availability.toProductStores
import app.base.ImageEntry
import app.base.ImageSectionItem
import app.base.LabelEntry
import app.base.LabelSectionItem
import app.base.LongDescriptionEntry
import app.base.LongDescriptionSectionItem
import app.base.PointEntry
import app.base.PointLabelEntry
import app.base.PointLabelSectionItem
import app.base.PointSectionItem
import app.base.ProductDetails
import app.base.BaseModel2
import app.base.ProductDetailsSection
import app.base.SpecialSectionType
import ri.toCategoryId
import app.cms2.CmsPageLayoutData
import cmspages.toThemeImage
import app.commonmapping.toProductRating
import app.database2.toDeeplinkModel
import app.cart5.toProductId as toAPIProductId
import products.toProductId
import app.mappers.toSerializable
import app.measure.toMeasureInstruction
import favourites.toColorVariant
import app.modelmapping.toStoreBasicInfo
import app.notification.ProductNotificationResponse
import app.notification.toProductNotificationResponse
import pricemapping.PriceCartMapper
import app.pricing.ProductAnalyticsMeta
import app.pricing.ProductId
import app.pricing.ProductSku
import app.product.model.ProductResponse
import cmspages.toPageLayout
import storemapping.StoreCartMapper
import app.product.model.ProductReviewsResponse
import app.reviews.mapProductReviewsResponse
import productdetails.SpecialSectionTypeMapping
import app.services.CacheStore
import services.CmsService
import app.services.Gateway
import product.measure.DalvoDor
import product.measure.DalvoDorColumn
import app.storebadges.toStoreInfoBadge
import app.productstore.ProductStoreInfo
import app.productstore.ProductStoreInfoSectionItem
import app.user.UserInputAgreement
import bff.BffOkHttpProvider

/**
 * Takes the product API from productService, the CMS API from cmsService, the agreements API from
 * userService, and the cache call from bffOkHttpProvider.
 */
class ProductRepository(
    private val productService: CacheStore,
    private val cmsService: CmsService,
    private val userService: Gateway,
    private val bffOkHttpProvider: BffOkHttpProvider,
) {
    /**
     * Asks for the agreements shown with a product stock alert.
     */
    suspend fun fetchStockAlertAgreements(): List<Agreement> {
        // mapNotNull drops each agreement whose toAgreement returns null, so the list can be
        // shorter than the response or empty.
        return userService.agreementsApi.getUserAgreements(APIAgreementViewType.PRODUCT_STOCK_ALERT)
            .mapNotNull { it.toAgreement() }
    }

    /**
     * Returns the product CMS layout; the flag only decides whether fetchCache runs first.
     */
    suspend fun fetchCmsPage(
        shouldPopulateCache: Boolean
    ): CmsPageLayoutData {
        // fetchCache is awaited before the CMS request starts, so the two calls never overlap.
        if (shouldPopulateCache) {
            bffOkHttpProvider.fetchCache("api/cms/product")
        }

        // The raw CMS page is converted by toPageLayout before it is returned.
        return cmsService.getApi().getProductCmsPage().toPageLayout()
    }

    /**
     * Searches stores for exactly one SKU of the given product.
     */
    suspend fun fetchStores(
        productId: ProductId,
        productSku: ProductSku
    ): ProductStores {
        // The ids are wrapped into API types by their raw value, the SKU list always holds one
        // entry, and no filter is sent.
        return productService.productApi.searchStores(
            productId = APIProductId(productId.value),
            skus = listOf(APIProductSku(productSku.value)),
            filter = null
        ).toProductStores()
    }

    /**
     * Loads the full product and maps it through mapProductResponse and its nested mappers.
     */
    suspend fun fetchProductDetails(
        productId: ProductId,
        shouldPopulateCache: Boolean
    ): ProductResponse {
        if (shouldPopulateCache) {
            // The cache path is built from the raw id, so an id value of 123 gives
            // "api/product/123".
            bffOkHttpProvider.fetchCache("api/product/" + productId.value)
        }

        // The id is converted with the cart5 toProductId imported as toAPIProductId, while the
        // response id goes back through the products toProductId in mapProductResponse.
        return productService.productApi.getProduct(
            productId = productId.toAPIProductId()
        ).mapProductResponse()
    }

    /**
     * Fetches reviews with the same id conversion as fetchProductDetails and maps them with
     * mapProductReviewsResponse.
     */
    suspend fun fetchProductReviews(
        productId: ProductId
    ): ProductReviewsResponse = productService.productApi.getProductReviews(
        productId = productId.toAPIProductId()
    ).mapProductReviewsResponse()

    /**
     * Sends a stock-notification request for one SKU, with the user's agreement answers.
     */
    suspend fun submitNotificationRequest(
        productSku: ProductSku,
        agreements: List<UserInputAgreement>
    ): ProductNotificationResponse {
        // The agreements are converted in order and passed with the SKU; an empty list still sends
        // a request.
        return productService.productApi.notifyProduct(
            APIProductNotificationRequest(
                agreements.map { it.toAPIUserInputAgreement() },
                APIProductSku(productSku.value)
            )
        ).toProductNotificationResponse()
    }

    /**
     * Unwraps value classes to plain strings and copies lists into new ArrayLists. Nullable parts
     * such as brandDeepLink, productColorVariant, productFennoTec and dalvoDor stay null when
     * absent, but a null productPromoBanners becomes an empty list. Badges and promo badges keep
     * only their text.
     */
    private fun APIProductResponse.mapProductResponse(): ProductResponse {
        return ProductResponse(
            id = id.toProductId(),
            name = name.value,
            modelName = modelName.value,
            brandName = brandName.value,
            brandDeeplink = brandDeepLink?.toDeeplinkModel(),
            fashionLabel = fashionLabel.value,
            gallery = gallery.mapTo(ArrayList()) { it.toSerializable() },
            photoModelDescription = photoModelDescription,
            priceLabel = PriceCartMapper.toPriceLabel(priceLabel),
            productColorVariant = productColorVariant?.toColorVariant(),
            productFennoTec = productFennoTec?.map { it.toColorVariant() },
            shareLink = shareLink.value,
            productSizeVariants = productSizeVariants.mapTo(ArrayList()) { StoreCartMapper.toSizeVariant(it) },
            productSizeVariantsInfoType = productSizeVariantsInfoType?.toProductSizeVariantsInfoType(),
            dalvoDor = dalvoDor?.toDalvoDor(),
            productBadges = productBadges.mapTo(ArrayList()) { it.text },
            productRating = productRating.toProductRating(),
            productPromoBadges = productPromoBadges.mapTo(ArrayList()) { it.text },
            productPromoBanner = productPromoBanners?.map { StoreCartMapper.toPromoBanner(it) } ?: emptyList(),
            productDetails = productDetails.toProductDetails(),
            isProductAvailable = isProductAvailable,
            isOneSize = isOneSize,
            stores = stores.mapTo(ArrayList()) { it.toStoreInfo() },
            productAnalyticsMeta = productAnalyticsMeta.toProductAnalyticsMeta()
        )
    }

    /**
     * The measure instruction is optional. Each API table column becomes one DalvoDorColumn with
     * the same header and values, in the same order.
     */
    private fun APIDalvoDor.toDalvoDor(): DalvoDor =
        DalvoDor(
            measureInstruction?.toMeasureInstruction(),
            tableColumns.map { DalvoDorColumn(it.header, it.values) }
        )

    /**
     * Keeps section order and maps each section in turn.
     */
    private fun APIProductDetails.toProductDetails(): ProductDetails =
        ProductDetails(
            sections.mapTo(ArrayList()) { it.toProductDetailsSection() }
        )

    /**
     * Because items go through mapNotNullTo, a section whose items are all unknown types keeps its
     * title but ends up with an empty item list.
     */
    private fun APIProductDetailsSection.toProductDetailsSection(): ProductDetailsSection =
        ProductDetailsSection(
            sectionTitle,
            specialSectionType?.toSpecialSectionType(),
            sectionItems.mapNotNullTo(ArrayList()) { it.toProductDetailsItem() }
        )

    /**
     * Types that the section type map gives no kind (UNKNOWN_TYPE) become null, so the section keeps
     * its items without a special type.
     */
    private fun APIProductDetailsSpecialSectionType.toSpecialSectionType(): SpecialSectionType? =
        SpecialSectionTypeMapping.sectionTypeMap[this] as SpecialSectionType?

    // Unknown item types are skipped
    private fun APIProductDetailsSectionItem.toProductDetailsItem(): BaseModel2? =
        when (this) {
            is APIProductDetailsSectionItem.Point ->
                PointEntry(PointSectionItem(value.description))
            is APIProductDetailsSectionItem.Label ->
                LabelEntry(LabelSectionItem(value.label, value.description))
            is APIProductDetailsSectionItem.PointLabel ->
                PointLabelEntry(PointLabelSectionItem(value.label, value.description))
            is APIProductDetailsSectionItem.Image ->
                ImageEntry(ImageSectionItem(image = value.image.toThemeImage(), description = value.description))
            is APIProductDetailsSectionItem.LongDescription ->
                LongDescriptionEntry(LongDescriptionSectionItem(value.description))
            is APIProductDetailsSectionItem.UnknownType -> null
        }

    /**
     * Ids and names are mapped element by element in the same order, so index n of categoryIds and
     * categoryNames stays paired as in the response.
     */
    private fun APIProductAnalyticsMeta.toProductAnalyticsMeta(): ProductAnalyticsMeta =
        ProductAnalyticsMeta(
            categoryIds = categoryIds.mapTo(ArrayList()) { it.toCategoryId() },
            categoryNames = categoryNames.mapTo(ArrayList()) { it.toCategoryName() },
            manufacturerCode = manufacturerCode,
            hasBadgeEco = hasBadgeEco,
            hasBadgeNew = hasBadgeNew
        )

    /**
     * A store without an infoBadge keeps a null badge, and its sections are copied in order.
     */
    private fun APIProductStoreInfo.toStoreInfo(): ProductStoreInfo =
        ProductStoreInfo(
            basicInfo = basicInfo.toStoreBasicInfo(),
            sections = sections.mapTo(ArrayList()) { it.toStoreSectionItem() },
            infoBadge = infoBadge?.toStoreInfoBadge()
        )

    /**
     * Each store section pairs a theme image with its description text.
     */
    private fun APIProductStoreInfoSectionItem.toStoreSectionItem(): ProductStoreInfoSectionItem =
        ProductStoreInfoSectionItem(
            image = image.toThemeImage(),
            description = description
        )

    /**
     * Unwraps the category name value class to its string.
     */
    private fun APICategoryName.toCategoryName(): String = value
}
