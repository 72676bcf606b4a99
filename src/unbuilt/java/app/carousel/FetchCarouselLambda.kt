package app.carousel

import app.cms2.ListItem
import app.di.AddFavouriteProduct
import app.di.RemoveFavouriteProduct
import app.pricing.ProductId
import banner.BannerType
import deeplink.campaignHash
import deeplink.campaignId
import favourites.model.Favourites
import product.SimpleProduct

internal suspend fun ProductCarouselViewModel.fetchCarousel(
    productId: ProductId,
    listItem: ListItem,
    component: SimpleProduct,
    favourite: Boolean,
) {
    val deeplink = listItem.filter
    // Adding records listing banner type and campaign data from the filter; removing needs only
    // the product.
    favouritesComponentOperations.perform(if (favourite) AddFavouriteProduct(productId, Favourites(BannerType.LISTING, deeplink.campaignId, deeplink.campaignHash, component)) else RemoveFavouriteProduct(productId, component))
}
