/*
 * Turns a carousel favourite toggle into an add or remove intent for the favourites operations;
 * only adds carry listing data, the campaign id and hash taken from the item's filter.
 */
package app.carousel

import app.cms2.ListItem
import app.di.AddFavouriteProduct
import app.di.RemoveFavouriteProduct
import app.pricing.ProductId
import banner.BannerType
import app.database2.trackingPageName as campaignHash
import app.database2.trackingPageType as campaignId
import favourites.model.Favourites
import product.SimpleProduct

internal suspend fun ProductCarouselViewModel.fetchCarousel(
    productId: ProductId,
    listItem: ListItem,
    component: SimpleProduct,
    favourite: Boolean,
) {
    val deeplink = listItem.filter
    favouritesComponentOperations.handleIntent(if (favourite) AddFavouriteProduct(productId, Favourites(BannerType.LISTING, campaignId(deeplink), campaignHash(deeplink), component)) else RemoveFavouriteProduct(productId, component))
}
