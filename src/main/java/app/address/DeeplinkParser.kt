package app.address

import util.AppVersionMapper
import category.CategoryId
import cms.CmsPageId
import app.pricing.ProductId

object DeeplinkParser {

    /**
     * Query-parameter names read through parseQueryParams; CLIENT_ID and TOKEN are used only by
     * parseResetPassword.
     */
    private const val DESTINATION_QUERY = "query"
    private const val CATEGORY_ID = "categoryId"
    private const val INPUT_TITLE = "inputTitle"
    private const val CLIENT_ID = "id"
    private const val TOKEN = "token"

    /**
     * Map deeplink to [CustomDestination]
     */
    @JvmStatic
    fun resolve(deeplink: Deeplink): CustomDestination {
        val destination = when {
            deeplink.value.startsWith("jaltavik://") -> {
                val pathAfterDomain = deeplink.value.removePrefix("jaltavik://").substringBefore("/").substringBefore("?")
                when {
                    pathAfterDomain == "search" -> {
                        // Takes the segment after search/, cuts it at the next / or ?, and decodes
                        // it; a missing segment or a blank or null decode becomes an empty string,
                        // so this branch always yields a SearchDestination.
                        val query = AppVersionMapper.decodeUrl(
                            deeplink.value
                                .substringAfter("jaltavik://search/", "")
                                .substringBefore("/")
                                .substringBefore("?")
                        )
                            .takeIf { decoded -> decoded.isNullOrBlank().not() }
                            .orEmpty()
                        SearchDestination(query)
                    }
                    // Same extraction for the product id; a missing or blank id gives null and
                    // therefore UnknownDestination.
                    pathAfterDomain == "product" -> {
                        val rawProductId = AppVersionMapper.decodeUrl(
                            deeplink.value
                                .substringAfter("jaltavik://product/", "")
                                .substringBefore("/")
                                .substringBefore("?")
                        )
                            .takeIf { value -> value.isNullOrBlank().not() }
                        val productId = rawProductId?.let(::ProductId)
                        productId?.let(::ProductDestination)
                    }
                    // The query is required, so without a non-blank query this branch yields null;
                    // categoryId and the decoded inputTitle stay optional.
                    pathAfterDomain == "product-listing-basic" -> {
                        val inputtedValues = AppVersionMapper.parseQueryParams(deeplink.value)
                        val categoryId = inputtedValues[CATEGORY_ID]
                            ?.takeIf { it.isNullOrBlank().not() }
                            ?.let { CategoryId(it) }
                        val query = inputtedValues[DESTINATION_QUERY]
                            ?.takeIf { it.isNullOrBlank().not() }
                        val inputTitle = inputtedValues[INPUT_TITLE]
                            ?.takeIf { it.isNullOrBlank().not() }
                            ?.let { AppVersionMapper.decodeUrl(it) }
                        query?.let { ProductListingBasicDestination(query, categoryId, inputTitle) }
                    }
                    // Keeps the whole deeplink, and ProductListingDestination reads its own query
                    // parameters from it.
                    pathAfterDomain == "product-listing" -> {
                        ProductListingDestination(deeplink)
                    }
                    // The page id comes from the segment after cmsPage/ and the title from the
                    // query string as parseQueryParams returns it; with no page id the branch
                    // yields null.
                    pathAfterDomain == "cmsPage" -> {
                        val rawPageId = AppVersionMapper.decodeUrl(
                            deeplink.value
                                .substringAfter("jaltavik://cmsPage/", "")
                                .substringBefore("/")
                                .substringBefore("?")
                        )
                            .takeIf { value -> value.isNullOrBlank().not() }
                        val cmsPageId = rawPageId?.let(::CmsPageId)
                        val inputTitle = AppVersionMapper.parseQueryParams(deeplink.value)[INPUT_TITLE]
                            ?.takeIf { it.isNullOrBlank().not() }
                        cmsPageId?.let { CmsPageDestination(it, inputTitle) }
                    }
                    // Both values are optional, so this branch never yields null.
                    pathAfterDomain == "categories" -> {
                        val inputtedValues = AppVersionMapper.parseQueryParams(deeplink.value)
                        val categoryId = inputtedValues[CATEGORY_ID]
                            ?.takeIf { it.isNullOrBlank().not() }
                            ?.let { CategoryId(it) }
                        val inputTitle = inputtedValues[INPUT_TITLE]
                            ?.takeIf { it.isNullOrBlank().not() }
                            ?.let { AppVersionMapper.decodeUrl(it) }
                        CategoriesDestination(categoryId, inputTitle)
                    }
                    pathAfterDomain == "url" -> {
                        val normalizedUrl = AppVersionMapper.decodeUrl(
                            deeplink.value
                                .substringAfter("jaltavik://url/", "")
                        )
                        if (normalizedUrl?.startsWith("https://") == true) {
                            resolve(Deeplink(normalizedUrl))
                        } else {
                            null
                        }
                    }
                    // The target comes from the url query parameter and is not decoded in this
                    // branch; WebViewDestination decodes it when building webViewUrl. A non-https
                    // or missing value gives null.
                    pathAfterDomain == "webview" -> {
                        val inputtedValues = AppVersionMapper.parseQueryParams(deeplink.value)
                        val url = inputtedValues["url"]
                        val inputTitle = inputtedValues[INPUT_TITLE]
                            ?.takeIf { it.isNullOrBlank().not() }
                        if (url?.startsWith("https://") == true) {
                            WebViewDestination(
                                url = url,
                                title = inputTitle
                            )
                        } else {
                            null
                        }
                    }
                    // Works like the url branch, but wraps the decoded https URL directly instead
                    // of resolving it again.
                    pathAfterDomain == "browser" -> {
                        val normalizedUrl = AppVersionMapper.decodeUrl(
                            deeplink.value
                                .substringAfter("jaltavik://browser/", "")
                        )
                        if (normalizedUrl?.startsWith("https://") == true) {
                            BrowserDestination(normalizedUrl)
                        } else {
                            null
                        }
                    }
                    // Reads only categoryId, and this branch never yields null.
                    pathAfterDomain == "search-menu-brands" -> {
                        val categoryId = AppVersionMapper.parseQueryParams(deeplink.value)
                            .get("categoryId")
                            ?.takeIf { it.isNullOrBlank().not() }
                            ?.let { CategoryId(it) }
                        BrandsDestination(categoryId)
                    }
                    pathAfterDomain == "coupon" -> {
                        val couponId = deeplink.value.substringAfter("jaltavik://coupon/", "")
                        CouponDestination(couponId)
                    }
                    // These fixed destinations ignore any further path or query text.
                    pathAfterDomain == "favourites" -> {
                        FavouritesDestination
                    }
                    pathAfterDomain == "cart" -> {
                        CartDestination
                    }
                    pathAfterDomain == "notification-settings" -> {
                        NotificationSettingsDestination
                    }
                    pathAfterDomain == "order_history" -> {
                        OrderHistoryDestination
                    }
                    pathAfterDomain == "valvotra_club_status" -> {
                        JalreNoStatusDestination
                    }
                    pathAfterDomain == "account_coupon_list" -> {
                        AccountCouponListDestination
                    }
                    pathAfterDomain == "app-notification-consent" -> {
                        AppNotificationConsentDestination
                    }
                    pathAfterDomain == "account" -> {
                        AccountDestination
                    }
                    pathAfterDomain == "join_valvotra_club" -> {
                        JoinJalreNoDestination
                    }
                    pathAfterDomain == "home" -> {
                        HomeDestination
                    }
                    pathAfterDomain == "reset-password" -> {
                        // Yields null unless both the id and the token are valid, as
                        // parseResetPassword checks.
                        parseResetPassword(deeplink)
                    }
                    else -> {
                        // Any unrecognised segment maps to UnknownDestination.
                        UnknownDestination
                    }
                }
            }
            deeplink.value.startsWith("https://") -> {
                // Takes the path after the host without its query. A host followed by
                // /reset-password/new/x?id=5 gives reset-password/new/x, while a link with no path
                // gives null and falls through to the last case.
                val pathAfterDomain = deeplink.value.removePrefix("https://").substringAfter("/", "").takeIf { it.isNullOrBlank().not() }?.substringBefore("?")
                if (pathAfterDomain?.startsWith("reset-password/new/") == true) {
                    parseResetPassword(deeplink)
                } else if (pathAfterDomain?.startsWith("package-tracking") == true) {
                    // Package-tracking links map to a WebViewDestination holding the full original
                    // link, query included, and no title.
                    WebViewDestination(
                        url = deeplink.value,
                        title = null
                    )
                } else {
                    // Any other https link is passed on whole.
                    HttpsDeeplinkResolverDestination(deeplink)
                }
            }
            else -> UnknownDestination
        }
        // Every null branch result ends here as UnknownDestination.
        return destination ?: UnknownDestination
    }

    /**
     * Reads the id and token from the query string; both must be non-blank and the id must parse
     * as Int. So id=5&token=t gives (5, t), while id=abc or a missing token gives null.
     */
    @JvmStatic
    fun parseResetPassword(deeplink: Deeplink): ResetPasswordDestination? {
        val params = AppVersionMapper.parseQueryParams(deeplink.value)
        val clientId = params[CLIENT_ID]
            ?.takeIf { it.isNullOrBlank().not() }
            ?.toIntOrNull()
        val token = params[TOKEN]?.takeIf { it.isNullOrBlank().not() }
        return if (clientId != null && token != null) {
            ResetPasswordDestination(clientId, token)
        } else {
            null
        }
    }
}
