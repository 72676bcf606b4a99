/*
 * Turns one store's section of the cart reply into a StoreCart. toStoreCart maps the store header
 * and its badge, then runs toCartItem on each item. toCartItem maps size variants, offers, badges,
 * banners, prices, colours and images through the helpers below. The object holds no state, and
 * every call builds new models from its argument. The store id read once in toStoreCart is set on
 * every item, and money values go through PriceCartMapper. Optional reply fields stay null in the
 * models, except offer badge and banner lists and the extra attributes, which become empty.
 */
package storemapping

import androidx.compose.ui.graphics.Color
import app.base2.StoreBasicInfo
import app.base2.StoreInfoBadge
import app.cart2.CartItemId
import app.cart2.CartProductAnalyticsMeta
import app.cart2.ProductAttribute
import app.cart2.ProductCartDetails
import app.cart2.ProductCartPrice
import app.cart2.StoreCartItem
import app.cart4.StoreCart
import app.color.Color2
import app.media2.ImageVisualStyle
import app.media2.MediaImageLink
import app.media2.ThemeMediaImageItem
import app.pricing.ProductBadge
import app.pricing.ProductColorVariant
import app.pricing.ProductId
import app.pricing.ProductOffer
import app.pricing.ProductOfferId
import app.pricing.ProductPromoBadge
import app.pricing.ProductPromoBanner
import app.pricing.ProductPromoBannerType
import app.pricing.ProductSizeVariant
import app.pricing.ProductSku
import app.pricing.PromoDate
import app.pricing.StoreId
import com.valvotra.api.model.APIMediaImageLink
import com.valvotra.api.model.APIProductCartPrice
import com.valvotra.api.model.APIProductOffer
import com.valvotra.api.model.APIProductPromoBadge
import com.valvotra.api.model.APIProductPromoBanner
import com.valvotra.api.model.APIProductPromoBannerType
import com.valvotra.api.model.APIProductSizeVariant
import com.valvotra.api.model.APIStoreCartItem
import com.valvotra.api.model.APIStoreCarts
import com.valvotra.api.model.APIThemeColorHex
import pricemapping.PriceCartMapper
import app.visual.ContentTypeIconMapping

/**
 * Maps one store's part of the cart reply, with its items, to the app's cart models.
 */
object StoreCartMapper {

    /**
     * The info badge exists only when the reply sends one, and each of its two colours is optional
     * on its own.
     */
    fun toStoreCart(api: APIStoreCarts): StoreCart {
        // Built once and passed to toCartItem, so every item in this cart carries the same store
        // id.
        val storeId = StoreId(api.store.storeId.value)
        return StoreCart(
            storeCartQuantity = api.storeCartQuantity.value,
            deliveryTime = api.deliveryTime,
            store = StoreBasicInfo(storeId, api.store.name, api.store.internal),
            items = api.items.map { toCartItem(it, storeId) },
            infoBadge = api.storeInfoBadge?.let {
                StoreInfoBadge(it.text, it.textColor?.let(::toColor), it.backgroundColor?.let(::toColor))
            },
        )
    }

    /** Every item of a store cart is sold by that store. */
    fun toCartItem(api: APIStoreCartItem, storeId: StoreId): StoreCartItem {
        val details = api.productDetails
        // meta may be null. brandId and productAnalyticsMeta both come from it, so an item without
        // it has neither.
        val meta = details.productAnalyticsMeta
        return StoreCartItem(
            cartItemId = CartItemId(api.cartItemId.value),
            itemQuantity = api.itemQuantity,
            productDetails = ProductCartDetails(
                productId = ProductId(details.productId.value),
                name = details.name.value,
                brandName = details.brandName.value,
                brandId = meta?.manufacturerCode,
                hasOtherSizeVariants = details.hasOtherSizeVariants,
                isProductAvailable = details.isProductAvailable,
                productSizeVariant = toSizeVariant(details.productSizeVariant),
                productColorVariant = details.productColorVariant?.let {
                    // The hex colour goes through android.graphics.Color.parseColor, which throws
                    // IllegalArgumentException for a string it cannot parse and so fails the whole
                    // mapping.
                    ProductColorVariant(
                        ProductId(it.productId.value),
                        it.colorName,
                        Color(android.graphics.Color.parseColor(it.colorValue.value)),
                        toImageLink(it.previewImage),
                    )
                },
                productSizeVariants = details.productSizeVariants?.map(::toSizeVariant),
                productBadges = details.productBadges?.map {
                    // Plain badges stay null when the reply sends no list, whereas extraAttributes
                    // below turns a missing list into an empty one.
                    ProductBadge(it.text, it.contentColor?.let(::toColor), it.backgroundColor?.let(::toColor))
                },
                productPromoBadges = details.productPromoBadges?.map(::toPromoBadge),
                productPromoBanners = details.productPromoBanners?.map(::toPromoBanner),
                previewImage = toImageLink(details.previewImage),
                extraAttributes = details.productAttributes?.map { ProductAttribute(it.label, it.value) }.orEmpty(),
                productAnalyticsMeta = meta?.let {
                    // Category ids and names are copied into new ArrayLists of plain strings, in
                    // the reply's order.
                    CartProductAnalyticsMeta(
                        ArrayList(it.categoryIds.map { id -> id.value }),
                        ArrayList(it.categoryNames.map { name -> name.value }),
                        it.manufacturerCode,
                    )
                },
            ),
            price = toCartPrice(api.price),
            storeId = storeId,
        )
    }

    /**
     * Only price is required. Every other amount is mapped only when present, and the display type
     * is passed to PriceCartMapper unchanged.
     */
    private fun toCartPrice(api: APIProductCartPrice) = ProductCartPrice(
        price = PriceCartMapper.toPrice(api.price),
        basePrice = api.basePrice?.let(PriceCartMapper::toPrice),
        priceItem = api.priceItem?.let(PriceCartMapper::toPrice),
        basePriceItem = api.basePriceItem?.let(PriceCartMapper::toPrice),
        minimalHistoricalPriceItem = api.minimalHistoricalPriceItem?.let(PriceCartMapper::toPrice),
        priceItemHighlightType = api.priceItemHighlightType?.let(PriceCartMapper::toPriceHighlightType),
        basePriceDisplayType = PriceCartMapper.toBasePriceDisplayType(api.basePriceDisplayType),
        baseItemDiscount = api.baseItemDiscount,
        minimalHistoricalPriceItemDiscount = api.minimalHistoricalPriceItemDiscount,
    )

    /**
     * Each size carries its own offers, each mapped by toOffer. The default offer id and store id
     * stay null when the reply leaves them out.
     */
    fun toSizeVariant(api: APIProductSizeVariant) = ProductSizeVariant(
        sizeId = ProductSku(api.sizeId.value),
        name = api.name.value,
        quantity = api.quantity.value,
        internationalSizeName = api.internationalSizeName.value,
        priceLabel = api.priceLabel?.let(PriceCartMapper::toPriceLabel),
        defaultOfferId = api.defaultOfferId?.let { ProductOfferId(it.value) },
        defaultStoreId = api.defaultStoreId?.let { StoreId(it.value) },
        offers = api.offers.map(::toOffer),
    )

    /** The reply leaves the Klarna widget flag out when the widget is not offered. */
    private fun toOffer(api: APIProductOffer) = ProductOffer(
        storeId = StoreId(api.storeId.value),
        offerId = ProductOfferId(api.offerId.value),
        priceLabel = PriceCartMapper.toPriceLabel(api.priceLabel),
        quantity = api.quantity.value,
        internal = api.internal,
        canShowKlarnaWidget = api.canShowKlarnaWidget ?: false,
        clubGoldCashback = api.jalreNoGoldCashback?.let(PriceCartMapper::toCashback),
        productPromoBadges = api.productPromoBadges?.map(::toPromoBadge).orEmpty(),
        productPromoBanner = api.productPromoBanners?.map(::toPromoBanner).orEmpty(),
    )

    /**
     * Same shape as the plain badges, with each colour optional.
     */
    private fun toPromoBadge(api: APIProductPromoBadge) =
        ProductPromoBadge(api.text, api.contentColor?.let(::toColor), api.backgroundColor?.let(::toColor))

    /** The title is the banner's long text; without a subtitle the title is the short text too. */
    fun toPromoBanner(api: APIProductPromoBanner) = ProductPromoBanner(
        longText = api.title,
        shortText = api.subtitle ?: api.title,
        iconUrl = api.iconUrl?.let { ThemeMediaImageItem(toImageLink(it.light), toImageLink(it.dark)) },
        contentColor = api.contentColor?.let(::toColor),
        backgroundColor = api.backgroundColor?.let(::toColor),
        productPromoBannerType = when (api.productPromoBannerType) {
            APIProductPromoBannerType.MARKETING -> ProductPromoBannerType.MARKETING
            APIProductPromoBannerType.ONGOING -> ProductPromoBannerType.ONGOING
            // An unknown or missing banner type gives a null type rather than a guessed one.
            APIProductPromoBannerType.UNKNOWN_TYPE, null -> null
        },
        promoDate = api.promoDate?.let { PromoDate(it.startPromoDate, it.startCounterPromoDate, it.endPromoDate) },
        promoCode = api.promoCode,
        linkDescription = api.linkDescription,
    )

    /**
     * Keeps both theme variants of the colour, light first and then dark.
     */
    private fun toColor(api: APIThemeColorHex) = Color2(api.light.value, api.dark.value)

    /**
     * The visual style is looked up in ContentTypeIconMapping.iconByType by the reply's content
     * type, and only when the reply sends one.
     */
    fun toImageLink(api: APIMediaImageLink) =
        MediaImageLink(api.url.value, api.visualContentType?.let { ContentTypeIconMapping.iconByType[it] as ImageVisualStyle })
}
