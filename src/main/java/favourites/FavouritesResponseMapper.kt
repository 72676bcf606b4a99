/*
 * Maps the API's favourites reply into the app's FavouritesResponse: the paging offsets, the
 * product count and one FavouritesItem per API item, with wrapped values unwrapped to plain
 * strings. Gallery entries that are not images, or that have no URL, are dropped rather than
 * causing a failure. The empty-list CMS page is converted only when the reply carries one.
 */
package favourites

import androidx.compose.ui.graphics.Color
import app.paging.PagingInfo
import app.pricing.ProductColorVariant
import cmspages.toImageLink
import cmspages.toPageLayout
import com.valvotra.api.model.APIFavouritesResponse
import com.valvotra.api.model.APIMediaLink
import com.valvotra.api.model.APIProductColorVariant
import pricemapping.PriceCartMapper
import products.toProductId

/**
 * One page of the favourites reply as the app keeps it (what FavouritesRepository.fetchFavourites
 * returns); the gallery keeps the image links only, the badges their texts.
 */
fun APIFavouritesResponse.toFavouritesResponse(): FavouritesResponse = FavouritesResponse(
    pagingInfo = PagingInfo(pagingInfo.offset, pagingInfo.nextOffset),
    productsCount = productsCount,
    items = items.mapTo(ArrayList()) { item ->
        FavouritesItem(
            id = item.id.toProductId(),
            name = item.name.value,
            modelName = item.modelName.value,
            brandName = item.brandName.value,
            gallery = item.gallery.mapNotNull { (it.mediaLink as? APIMediaLink.Image)?.value?.url?.value },
            priceLabel = PriceCartMapper.toPriceLabel(item.priceLabel),
            productColorVariant = item.productColorVariant?.toColorVariant(),
            productFennoTec = item.productFennoTec?.map { it.toColorVariant() },
            productSizeVariants = item.productSizeVariants.map { it.name.value },
            isOneSize = item.isOneSize,
            productBadges = item.productBadges.map { it.text },
            productPromoBadges = item.productPromoBadges.map { it.text },
            isProductAvailable = item.isProductAvailable,
            shareLink = item.shareLink.value,
        )
    },
    cmsPage = emptyListCmsPage?.toPageLayout(),
)

/**
 * Colour values go through android.graphics.Color.parseColor, which accepts #RRGGBB, #AARRGGBB and
 * a few colour names and throws IllegalArgumentException on anything else. The mapper above calls
 * this for the main variant and for every productFennoTec entry.
 */
fun APIProductColorVariant.toColorVariant() = ProductColorVariant(
    productId.toProductId(),
    colorName,
    Color(android.graphics.Color.parseColor(colorValue.value)),
    previewImage.toImageLink(),
)
