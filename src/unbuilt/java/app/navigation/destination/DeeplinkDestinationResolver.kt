/*
 * Turns a CustomDestination into something the app can open. Each destination type maps either to
 * a Screen with its args or to an Android Intent, and the result is wrapped as InternalDestination
 * or ExternalDestination. Some branches read injected state before choosing. Session tokens decide
 * between the target and a login chooser, market URL rules gate web views, and a stored flag picks
 * between system notification settings and Home. The club state is passed through resolveClubOffer
 * and then offerToScreen. All of these lookups run blocking, so resolveDestination holds the
 * calling thread until they finish.
 */
package app.navigation.destination

import android.content.Intent
import android.net.Uri
import android.util.Log
import app.account.PromotionId
import app.account2.AccountScreen
import app.actions2.BrandsScreen
import app.address.AccountCouponListDestination
import app.address.AccountDestination
import app.address.AppNotificationConsentDestination
import app.address.BrandsDestination
import app.address.BrowserDestination
import app.address.CartDestination
import app.address.CategoriesDestination
import app.address.CmsPageDestination
import app.address.CouponDestination
import app.address.CustomDestination
import app.address.FavouritesDestination
import app.address.HomeDestination
import app.address.HttpsDeeplinkResolverDestination
import app.address.JoinJalreNoDestination
import app.address.JalreNoJoinDestination
import app.address.JalreNoStatusDestination
import app.address.NotificationSettingsDestination
import app.address.OrderHistoryDestination
import app.address.ProductDestination
import app.address.ProductListingBasicDestination
import app.address.ProductListingDestination
import app.address.ResetPasswordDestination
import app.address.SearchDestination
import app.address.UnknownDestination
import app.address.UpdatePhoneNumberDestination
import app.address.WebViewDestination
import app.cart.CartScreen
import categories2.CategoriesScreen
import app.cms.ui.SearchScreen
import app.cmspage.CmsPageScreen
import app.data.repository.NotificationsAvailablePreference
import app.data.repository.SessionTokensCache
import app.favorites.FavouritesScreen
import app.forms.LoginOrRegisterChooserScreen
import app.home.HomeScreen
import app.listing.ListingScreen
import app.logging.LogCategory
import app.logging.LogDispatcher
import app.market.selection.GetSelectedMarketUseCase
import app.navigation.ActivityNavigator
import app.navigation.Screen
import app.navigation.ScreenNavigator
import app.notification.PromotionDetailsScreen
import app.phone2.UpdatePhoneNumberScreen
import app.product4.ProductPageScreen
import app.progress.UrlRules
import app.screens.DeeplinkLoaderScreen
import app.ui.screens.SearchMenuScreen
import app.ui.setnewpassword.SetNewPasswordScreen
import app.webview.WebViewScreen
import club.alnolor.JalreNoLandingScreen
import com.valvotra.modivoapp.component.appnavigator.DeeplinkLoaderArgs
import com.valvotra.modivoapp.component.appnavigator.FavouritesArgs
import com.valvotra.modivoapp.component.appnavigator.HomeArgs
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.appnavigator.ProductListingArgs
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs
import com.valvotra.modivoapp.component.appnavigator.SetNewPasswordArgs
import com.valvotra.modivoapp.component.appnavigator.WebViewArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.modivoapp.feature.account.main.AccountArgs
import com.valvotra.modivoapp.feature.account.main.AccountTargetScreen
import com.valvotra.modivoapp.feature.account.promotion.PromotionArgs
import com.valvotra.modivoapp.feature.cmsPage.CmsPageScreenArgs
import com.valvotra.modivoapp.feature.search.common.BrandsScreenArgs
import com.valvotra.modivoapp.feature.search.common.CategoriesScreenArgs
import com.valvotra.modivoapp.feature.search.common.SearchScreenArgs
import com.valvotra.modivoapp.feature.search.searchMenu.SearchMenuArgs
import java.util.regex.Pattern
import kotlinx.coroutines.runBlocking
import valvotra.club.join.JalreNoJoinScreen

/**
 * activityNavigator is only forwarded to ScreenNavigator; the other dependencies are read by
 * branches of resolveDestination and by loadUrlRules.
 */
public class DeeplinkDestinationResolver(
    private val sessionTokensRepository: SessionTokensCache,
    private val getUrlRulesUseCase: GetSelectedMarketUseCase,
    private val jalreNoDestinationNavigator: JalreNoStateProvider,
    private val notificationsSystemSettingsIntentFactory: AppNotificationSettingsIntentFactory,
    private val systemNotificationsSettingsAvailabilityRepository: NotificationsAvailablePreference,
    activityNavigator: ActivityNavigator
) : ScreenNavigator(activityNavigator) {

    /**
     * Resolves custom deeplink destination based on available data in [CustomDestination].
     * Result is either [InternalDestination] with a [Screen]
     * or [ExternalDestination] with an external intent
     *
     * @param destination deeplink destination
     * @return resolved navigation destination
     */
    public fun resolveDestination(destination: CustomDestination): Destination {
        // Typed as Any because branches yield either a Screen or an Intent. The final when sorts
        // them, so each branch must produce one of those two types or the call throws.
        val resolved: Any = when (destination) {
            // Unknown destinations share the Home branch, so an unrecognised link opens Home with
            // HomeArgs instead of failing.
            HomeDestination,
            UnknownDestination -> HomeScreen().apply { args = HomeArgs }

            is ProductDestination -> ProductPageScreen().apply {
                args = ProductPageArgs(productId = destination.productId)
            }

            is ProductListingDestination -> {
                // The whole destination is handed to DeepLinkArgs rather than individual fields.
                ListingScreen.create(ProductListingArgs.DeepLinkArgs(destination))
            }

            is BrowserDestination -> {
                // Uri.parse does not validate the string, so a malformed url still yields an
                // ACTION_VIEW intent; only launching it shows whether anything can handle it.
                Intent(Intent.ACTION_VIEW, Uri.parse(destination.url))
            }

            is HttpsDeeplinkResolverDestination -> {
                DeeplinkLoaderScreen().apply {
                    // The HTTPS link is passed to the loader screen's args as is, without being
                    // resolved here.
                    args = DeeplinkLoaderArgs(httpsDeeplink = destination.httpsDeeplink)
                }
            }

            is ResetPasswordDestination -> SetNewPasswordScreen().apply {
                args = SetNewPasswordArgs(token = destination.token, clientId = destination.clientId)
            }

            is CategoriesDestination -> CategoriesScreen().apply {
                args = CategoriesScreenArgs(title = destination.inputTitle, categoryId = destination.categoryId)
            }

            is BrandsDestination -> BrandsScreen().apply {
                args = BrandsScreenArgs(categoryId = destination.categoryId)
            }

            is WebViewDestination -> {
                // The allow check uses originalUrl, while the WebView is opened with
                // destination.url, so both fields of the destination take part.
                val webViewDestination = destination.originalUrl
                // Null when the rules could not be loaded; isAllowed is then false and the link
                // falls back to Home.
                val rules = loadUrlRules()
                // matches() requires the whole URL to fit the pattern, not just a part of it, so a
                // pattern covering only a prefix must end with a wildcard to accept longer paths.
                val isAllowed = rules != null &&
                    Pattern.compile(rules.allowUrlRegex.pattern)
                        .matcher(webViewDestination)
                        .matches()

                if (isAllowed) {
                    WebViewScreen().apply {
                        args = WebViewArgs(url = destination.url, title = destination.title)
                    }
                } else {
                    // The message loads the rules a second time, so it prints null for the pattern
                    // when loading fails.
                    LogDispatcher.log(
                        level = Log.ERROR,
                        message = "WebViewDestination for url: ${destination.originalUrl} " +
                            "no match allow url rules! Rules ${loadUrlRules()?.allowUrlRegex?.pattern}",
                        throwable = null
                    )
                    // Rejected URLs, and URLs whose rules could not be loaded, open Home instead
                    // of a web view.
                    HomeScreen().apply { args = HomeArgs }
                }
            }

            is CartDestination -> {
                CartScreen()
            }

            is FavouritesDestination -> {
                // The token check blocks the caller. Without tokens the user is sent to the login
                // chooser with FavouritesLoad as the post-login destination.
                if (sessionTokensRepository.hasSessionTokensBlocking()) {
                    FavouritesScreen.create(
                        FavouritesArgs.Load,
                    )
                } else {
                    LoginOrRegisterChooserScreen.create(
                        LoginOrRegisterChooserArgs(
                            postLoginDestination = PostLoginDestination.FavouritesLoad,
                        ),
                    )
                }
            }

            is AccountDestination -> {
                AccountScreen.create()
            }

            is CouponDestination -> {
                PromotionDetailsScreen().apply {
                    args = PromotionArgs(promotionId = PromotionId(destination.couponId))
                }
            }

            is AccountCouponListDestination -> {
                // Same AccountScreen as AccountDestination, but its args open the nested coupon
                // list directly.
                AccountScreen.create(AccountArgs(AccountTargetScreen.NestedScreen.CouponListScreen))
            }

            is OrderHistoryDestination -> {
                if (sessionTokensRepository.hasSessionTokensBlocking()) {
                    AccountScreen.create(AccountArgs(AccountTargetScreen.NestedScreen.OrderHistoryScreen))
                } else {
                    // OrderHistoryDestination itself is wrapped in PostLoginDestination.Custom, so
                    // the login flow carries this same custom destination as its target.
                    LoginOrRegisterChooserScreen.create(
                        LoginOrRegisterChooserArgs(
                            postLoginDestination = PostLoginDestination.Custom(
                                customDestination = OrderHistoryDestination,
                            ),
                        ),
                    )
                }
            }

            is AppNotificationConsentDestination -> {
                AccountScreen.create(
                    args = AccountArgs(
                        targetScreen = AccountTargetScreen.NestedScreen.NotificationSettingsScreen,
                    ),
                )
            }

            is NotificationSettingsDestination -> runBlocking {
                // Opens system settings when available; the stored flag is flipped either way
                if (systemNotificationsSettingsAvailabilityRepository.isAvailable()) {
                    // Because the flag is inverted on each call, results alternate. With the flag
                    // true, one call returns the settings intent and stores false; the next
                    // returns Home and stores true.
                    systemNotificationsSettingsAvailabilityRepository.write(available = false)
                    // Becomes the value of runBlocking; it ends up as ExternalDestination only if
                    // it is an Intent, otherwise the final when throws.
                    notificationsSystemSettingsIntentFactory.createNotificationSettingsIntent()
                } else {
                    systemNotificationsSettingsAvailabilityRepository.write(available = true)
                    HomeScreen().apply { args = HomeArgs }
                }
            }

            is SearchDestination -> {
                val query = destination.query
                // isNotEmpty lets a whitespace-only query through, so " " opens SearchScreen with
                // that query rather than the Search Menu.
                if (query.isNotEmpty()) {
                    SearchScreen().apply {
                        args = SearchScreenArgs.Filled(initialQuery = query)
                    }
                } else {
                    // Search without query opens Search Menu
                    SearchMenuScreen().apply { args = SearchMenuArgs }
                }
            }

            is ProductListingBasicDestination -> {
                // Arguments are positional, in the order query, inputTitle, categoryId.
                ListingScreen.create(
                    ProductListingArgs.QueryArgs(
                        destination.query,
                        destination.inputTitle,
                        destination.categoryId,
                    ),
                )
            }

            is CmsPageDestination -> {
                CmsPageScreen().apply {
                    args = CmsPageScreenArgs(
                        cmsPageId = destination.pageId,
                        title = destination.inputTitle,
                    )
                }
            }

            is JoinJalreNoDestination -> {
                try {
                    // The caller waits inside runBlocking for the club state before any screen is
                    // chosen.
                    val jalreNoState = runBlocking { jalreNoDestinationNavigator.loadClubState() }
                    val offer = resolveClubOffer(jalreNoState)
                    // A null offer, or a null screen for NO_OFFER, falls back to a HomeScreen
                    // created without HomeArgs, unlike the other Home fallbacks.
                    offer?.let(::offerToScreen) ?: HomeScreen()
                } catch (e: IllegalStateException) {
                    LogDispatcher.logWarning("Can't convert JalreNoDestination to Screen", e, LogCategory.ALL)
                    HomeScreen()
                }
            }

            // Matched by equality rather than is, as with UpdatePhoneNumberDestination. It opens
            // the join screen without consulting the club state.
            JalreNoJoinDestination -> {
                JalreNoJoinScreen()
            }

            UpdatePhoneNumberDestination -> {
                UpdatePhoneNumberScreen()
            }

            is JalreNoStatusDestination -> {
                JalreNoLandingScreen()
            }
        }

        // Any value that is neither a Screen nor an Intent fails with IllegalArgumentException
        // naming its class.
        return when (resolved) {
            is Screen -> InternalDestination(screen = resolved)
            is Intent -> ExternalDestination(intent = resolved)
            else -> throw IllegalArgumentException("Not valid destination: ${resolved::class.java}")
        }
    }

    private fun loadUrlRules(): UrlRules? {
        // runCatching turns any failure of the blocking market lookup into null, which the WebView
        // branch treats as not allowed.
        return runCatching {
            runBlocking { getUrlRulesUseCase.getSelectedMarket() }
        }.getOrNull()
    }
}
