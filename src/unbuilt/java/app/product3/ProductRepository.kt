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
import app.base.ProductDetailsItem
import app.base.ProductDetailsSection
import app.base.SpecialSectionType
import app.category.CategoryName
import app.categorymapping.toCategoryId
import app.cms.CmsSimplePage
import app.commonmapping.toImage
import app.commonmapping.toProductRating
import app.deeplinkmapping.toDeeplink
import app.mappers.toAPIProductId
import app.mappers.toProductId
import app.mappers.toProductPromoBadge
import app.mappers.toSerializable
import app.measure.toMeasureInstruction
import app.modelmapping.toProductColorVariant
import app.modelmapping.toStoreBasicInfo
import app.notification.ProductNotificationResponse
import app.notification.toProductNotificationResponse
import app.pricemapping.toPriceLabel
import app.pricing.ProductAnalyticsMeta
import app.pricing.ProductId
import app.pricing.ProductSku
import app.product.model.ProductResponse
import app.productmapping.toCmsSimplePage
import app.productmapping.toProductBadge
import app.promobanners.toProductPromoBanner
import app.reviews.ProductReviewsResponse
import app.reviews.mapProductReviewsResponse
import app.sectiontypes.specialSectionTypes
import app.services.CacheStore
import app.services.CmsService
import app.services.Gateway
import product.measure.DalvoDor
import product.measure.DalvoDorColumn
import app.sizevariants.toProductSizeVariant
import app.storebadges.toStoreInfoBadge
import app.stores.StoreInfo
import app.stores.StoreSectionItem
import app.user.UserInputAgreement
import bff.BffOkHttpProvider

/**
 * Maps API product responses into app models and fetches product, store, review and CMS data
 * through the injected services.
 */
class ProductRepository(
    private val productService: CacheStore,
    private val cmsService: CmsService,
    private val userService: Gateway,
    private val bffOkHttpProvider: BffOkHttpProvider,
) {
    /**
     * Agreements whose mapping yields null are dropped, so the list may be shorter than the API
     * response.
     */
    suspend fun fetchStockAlertAgreements(): List<Agreement> {
        return userService.agreementsApi.getUserAgreements(APIAgreementViewType.PRODUCT_STOCK_ALERT)
            .mapNotNull { it.toAgreement() }
    }

    suspend fun fetchCmsPage(
        shouldPopulateCache: Boolean
    ): CmsSimplePage {
        // The cache fetch runs first and its result is discarded; only the CMS API response is
        // returned.
        if (shouldPopulateCache) {
            bffOkHttpProvider.fetchCache("api/cms/product")
        }

        return cmsService.cmsApi.fetchSimplePageResponse().toCmsSimplePage()
    }

    suspend fun fetchStores(
        productId: ProductId,
        productSku: ProductSku
    ): ProductStores {
        // Only one SKU is sent, wrapped in a single-element list; sourceMetadata is always passed
        // as null here.
        return productService.productApi.availabilityStores(
            productId = APIProductId(productId.value),
            productList = listOf(APIProductSku(productSku.value)),
            sourceMetadata = null
        ).toProductStores()
    }

    suspend fun fetchProductDetails(
        productId: ProductId,
        shouldPopulateCache: Boolean
    ): ProductResponse {
        // Warming the cache happens before the real request so the later call can be served from
        // the populated cache; skipping it only changes cache behaviour, not the returned data.
        if (shouldPopulateCache) {
            bffOkHttpProvider.fetchCache("api/product/" + productId.value)
        }

        return productService.productApi.getProductDetails(
            productId = productId.toAPIProductId()
        ).mapProductResponse()
    }

    suspend fun fetchProductReviews(
        productId: ProductId
    ): ProductReviewsResponse = productService.productApi.productReviews(
        productId = productId.toAPIProductId()
    ).mapProductReviewsResponse()

    /**
     * Each agreement is converted one to one, so an empty list sends a request with no agreements.
     */
    suspend fun submitNotificationRequest(
        productSku: ProductSku,
        agreements: List<UserInputAgreement>
    ): ProductNotificationResponse {
        return productService.productApi.productNotification(
            APIProductNotificationRequest(
                agreements.map { it.toAPIUserInputAgreement() },
                APIProductSku(productSku.value)
            )
        ).toProductNotificationResponse()
    }

    /**
     * Nullable API fields stay null in the result, except promo banners, which default to an empty
     * list when absent.
     */
    private fun APIProductResponse.mapProductResponse(): ProductResponse {
        return ProductResponse(
            id = id.toProductId(),
            name = name.value,
            modelName = modelName.value,
            brandName = brandName.value,
            brandDeeplink = brandDeepLink?.toDeeplink(),
            fashionLabel = fashionLabel.value,
            gallery = gallery.map { it.toSerializable() },
            photoModelDescription = photoModelDescription,
            priceLabel = priceLabel.toPriceLabel(),
            productColorVariant = productColorVariant?.toProductColorVariant(),
            productFennoTec = productFennoTec?.map { it.toProductColorVariant() },
            shareLink = shareLink.value,
            productSizeVariants = productSizeVariants.map { it.toProductSizeVariant() },
            productSizeVariantsInfoType = productSizeVariantsInfoType?.toProductSizeVariantsInfoType(),
            dalvoDor = dalvoDor?.toDalvoDor(),
            productBadges = productBadges.map { it.toProductBadge() },
            productRating = productRating.toProductRating(),
            productPromoBadges = productPromoBadges.map { it.toProductPromoBadge() },
            productPromoBanners = productPromoBanners?.map { it.toProductPromoBanner() } ?: emptyList(),
            productDetails = productDetails.toProductDetails(),
            isProductAvailable = isProductAvailable,
            isOneSize = isOneSize,
            stores = stores.map { it.toStoreInfo() },
            productAnalyticsMeta = productAnalyticsMeta.toProductAnalyticsMeta()
        )
    }

    /**
     * A missing measure instruction stays null; columns keep the header and values as given, in
     * API order.
     */
    private fun APIDalvoDor.toDalvoDor(): DalvoDor =
        DalvoDor(
            measureInstruction?.toMeasureInstruction(),
            tableColumns.map { DalvoDorColumn(it.header, it.values) }
        )

    private fun APIProductDetails.toProductDetails(): ProductDetails =
        ProductDetails(
            sections.map { it.toProductDetailsSection() }
        )

    /**
     * Items that map to null are dropped by mapNotNull, so a section can end up with fewer items
     * than the API sent, or none.
     */
    private fun APIProductDetailsSection.toProductDetailsSection(): ProductDetailsSection =
        ProductDetailsSection(
            sectionTitle,
            specialSectionType?.toSpecialSectionType(),
            sectionItems.mapNotNull { it.toProductDetailsItem() }
        )

    /**
     * Types missing from the specialSectionTypes map become null, so the section keeps its items
     * without a special type.
     */
    private fun APIProductDetailsSpecialSectionType.toSpecialSectionType(): SpecialSectionType? =
        specialSectionTypes[this]

    // Unknown item types are skipped
    private fun APIProductDetailsSectionItem.toProductDetailsItem(): ProductDetailsItem? =
        when (this) {
            is APIProductDetailsSectionItem.Point ->
                PointSectionItem(PointEntry(value.description))
            is APIProductDetailsSectionItem.Label ->
                LabelSectionItem(LabelEntry(value.label, value.description))
            is APIProductDetailsSectionItem.PointLabel ->
                PointLabelSectionItem(PointLabelEntry(value.label, value.description))
            is APIProductDetailsSectionItem.Image ->
                ImageSectionItem(ImageEntry(image = value.image.toImage(), description = value.description))
            is APIProductDetailsSectionItem.LongDescription ->
                LongDescriptionSectionItem(LongDescriptionEntry(value.description))
            is APIProductDetailsSectionItem.UnknownType -> null
        }

    /**
     * Category ids and names are mapped separately and keep their own order and length; nothing
     * pairs them up.
     */
    private fun APIProductAnalyticsMeta.toProductAnalyticsMeta(): ProductAnalyticsMeta =
        ProductAnalyticsMeta(
            categoryIds = categoryIds.map { it.toCategoryId() },
            categoryNames = categoryNames.map { it.toCategoryName() },
            manufacturerCode = manufacturerCode,
            hasBadgeEco = hasBadgeEco,
            hasBadgeNew = hasBadgeNew
        )

    /**
     * The info badge is optional and stays null when the API omits it; every section is mapped,
     * none skipped.
     */
    private fun APIProductStoreInfo.toStoreInfo(): StoreInfo =
        StoreInfo(
            basicInfo = basicInfo.toStoreBasicInfo(),
            sections = sections.map { it.toStoreSectionItem() },
            infoBadge = infoBadge?.toStoreInfoBadge()
        )

    private fun APIProductStoreInfoSectionItem.toStoreSectionItem(): StoreSectionItem =
        StoreSectionItem(
            image = image.toImage(),
            description = description
        )

    private fun APICategoryName.toCategoryName(): CategoryName =
        CategoryName(
            value = value
        )
}
