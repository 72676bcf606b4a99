package app.address

import category.CategoryId
import util.AppVersionMapper

class DeeplinkBuilder {

    fun toDeeplink(destination: ProductListingBasicDestination): Deeplink {
        return when {
            destination.equals(AccountDestination) -> createDeeplink("account")
            destination.equals(CartDestination) -> createDeeplink("cart")
            destination.equals(AccountCouponListDestination) -> createDeeplink("account_coupon_list")
            destination.equals(OrderHistoryDestination) -> createDeeplink("order_history")
            destination.equals(AppNotificationConsentDestination) -> createDeeplink("app-notification-consent")
            destination.equals(NotificationSettingsDestination) -> createDeeplink("notification-settings")
            destination.equals(UnknownDestination) -> createDeeplink("home")
            destination.equals(FavouritesDestination) -> createDeeplink("favourites")
            destination.equals(HomeDestination) -> createDeeplink("home")
            else -> {
                // Nests three setQueryParam calls on the product-listing-basic path, adding
                // categoryId, query and inputTitle in that order; only inputTitle goes through
                // encodeUrl, and the parser's product-listing-basic branch runs decodeUrl on it.
                createDeeplink(
                    AppVersionMapper.setQueryParam(
                        AppVersionMapper.setQueryParam(
                            AppVersionMapper.setQueryParam(
                                "product-listing-basic",
                                "categoryId",
                                destination.categoryId?.value,
                            ),
                            "query",
                            destination.query,
                        ),
                        "inputTitle",
                        destination.inputTitle?.let { AppVersionMapper.encodeUrl(it) },
                    )
                )
            }
        }
    }

    /** The product listing of a typed query, in the given category (none: in no category). */
    fun forQuery(query: String, categoryId: CategoryId? = null): Deeplink = toDeeplink(ProductListingBasicDestination(query, categoryId, null))

    fun createDeeplink(path: String) = Deeplink("jaltavik://$path")
}
