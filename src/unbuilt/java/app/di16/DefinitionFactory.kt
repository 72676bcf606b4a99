/*
 * Builds the objects behind a set of Koin definitions, picking which one by a fixed integer index.
 * Each DefinitionFactory is bound to one index when it is constructed. Each call of invoke
 * resolves that branch's constructor arguments from the given Scope with scope.get and returns a
 * new instance typed as Any. Several branches build types that other branches request, such as
 * CompositeNavigator, FlagHolder, CartRepository, CartRepository2, CartEventPublisher and
 * RemoveFromCartUseCase, so those branches are linked through whatever the scope returns for each
 * type.
 */
package app.di16

import account.AccountRemoveSubmitViewModel
import account.appversion.AppVersionSettingsViewModel
import account.clientcategory.AccountClientCategorySettingsViewModel
import account.delete.AccountDeleteViewModel
import account.notifications.AccountNotificationPreferencesViewModel
import account.signout.SignOutUseCase
import account2.AccountFetcher
import account2.AccountLoader
import account2.AccountNetworkHolder
import account2.AccountNetworkWrapper
import lanrevia.LanreViaSettingsViewModel
import accountsettings.AccountSettingsViewModel
import app.welleto.WelleToViewModel
import appearance.AppAppearanceModeProvider
import app.appearance.AppearanceModeHolder
import app.auth2.RequestPasswordResetUseCase
import app.auth2.UserSessionRefresher
import app.auth3.TokenRefresher
import app.cart5.CartRepository
import app.cart5.CartRepository2
import app.cart6.AddToCartUseCase
import app.cart6.CartItemCountUseCase
import app.cart6.CartSummaryUseCase
import app.cart6.CartTotalsUseCase
import app.cart6.ClearCartUseCase
import app.cart6.RemoveCartItemsUseCase
import app.cart6.RemoveFromCartUseCase
import app.cart6.UpdateCartQuantityUseCase
import app.club2.JalreNoRepository
import app.context.AppContextHolder
import app.context.AppContextWrapperHolder
import app.context.NotificationsChecker
import app.cookies.CookiesFlow
import app.data.repository.CartQuantityPreference
import app.data.repository.ClubOfferLaunchPreference
import app.data.repository.CookieConsentRepository
import app.data.repository.RecentSearchWriter
import app.data.repository.SessionTokensCache
import app.data.repository.UserCache
import app.di17.NavigatorBundle
import app.network.HttpClientHolder
import app.markets.DefaultClientCategoryRepository
import app.markets.SelectedMarketRepository
import app.navigation.AppStoreNavigator
import app.navigation.CheckoutApi
import app.navigation.ScreenNavigator
import app.navigation.destination.AppNotificationSettingsIntentFactory
import app.navigation6.CompositeNavigator
import app.network.GetOrInitAppStatsUseCase
import app.notification.PromotionViewModel
import app.promotions.PromotionsViewModel
import signout.SessionTokensRepository
import app.ui.actions.CheckoutPaymentFlowController
import cart.analytics.CartEventPublisher
import club.lanvotro.ClubStateLoader
import club.lanvotro.FlagHolder
import club.lanvotro.OfferShowRecorder
import club.lanvotro.PriceFormatter
import com.valvotra.modivoapp.feature.account.main.AccountArgs
import com.valvotra.modivoapp.feature.account.main.AccountViewModel
import com.valvotra.modivoapp.feature.account.promotion.PromotionArgs
import com.valvotra.modivoapp.feature.account.section.AccountMenuSectionArgs
import discount3.NotificationDiscountGate
import discount3.PushDiscountEligibility
import feature.account.section.AccountMenuSectionViewModel
import market2.MarketSelectionViewModel
import mydata.MyDataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parcel.AppNavigator

/**
 * Implementing Function2 over Scope and ParametersHolder lets one instance serve as a Koin
 * definition lambda. The index is its only state and chooses the branch on every call, so a given
 * instance always produces the same kind of object.
 */
public class DefinitionFactory(
  public val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
  /**
   * Each branch resolves its dependencies in the order written and then calls the constructor. If
   * any scope.get cannot resolve its type, Koin throws and nothing is constructed. The result is
   * typed Any, so the caller has to cast it to the type registered for this index.
   */
  public override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = when(index) {
    0->{
        // OfferShowRecorder needs a FlagHolder, which is the type branch 1 builds.
        val flagHolder=scope.get<FlagHolder>()
        val clubOfferLaunchPreference=scope.get<ClubOfferLaunchPreference>()
        val getOrInitAppStatsUseCase=scope.get<GetOrInitAppStatsUseCase>()
        OfferShowRecorder(flagHolder,
                clubOfferLaunchPreference,getOrInitAppStatsUseCase)
        }
    1->{
        // FlagHolder takes no dependencies, so this branch never reads from the scope.
        FlagHolder()
        }
    2->{
        val jalreNoRepository=scope.get<JalreNoRepository>()
        val userCache=scope.get<UserCache>()
        val tokenRefresher=scope.get<TokenRefresher>()
        val sessionTokensRepository=scope.get<SessionTokensRepository>()
        PriceFormatter(jalreNoRepository,
                userCache,tokenRefresher,sessionTokensRepository)
        }
    3->{
        // CompositeNavigator gathers seven collaborators, including AppContextHolder and
        // NotificationsChecker besides the navigators. Branches 4 to 12, 14, 15 and 17 each
        // request a CompositeNavigator, so all of them fail if that type cannot be resolved.
        val screenNavigator=scope.get<ScreenNavigator>()
        val appNavigator=scope.get<AppNavigator>()
        val appStoreNavigator=scope.get<AppStoreNavigator>()
        val appNotificationSettingsIntentFactory=scope.get<AppNotificationSettingsIntentFactory>()
        val checkoutApi=scope.get<CheckoutApi>()
        val appContextHolder=scope.get<AppContextHolder>()
        val notificationsChecker=scope.get<NotificationsChecker>()
        CompositeNavigator(screenNavigator,
                appNavigator,appStoreNavigator,appNotificationSettingsIntentFactory,
                checkoutApi,appContextHolder,notificationsChecker)
        }
    4->{
        val compositeNavigator=scope.get<CompositeNavigator>()
        AccountDeleteViewModel(compositeNavigator)
        }
    5->{
        val compositeNavigator=scope.get<CompositeNavigator>()
        val userSessionRefresher=scope.get<UserSessionRefresher>()
        AccountRemoveSubmitViewModel(compositeNavigator,
                userSessionRefresher)
        }
    6->{
        val compositeNavigator=scope.get<CompositeNavigator>()
        val userSessionRefresher=scope.get<UserSessionRefresher>()
        val requestPasswordResetUseCase=scope.get<RequestPasswordResetUseCase>()
        MyDataViewModel(compositeNavigator,
                userSessionRefresher,requestPasswordResetUseCase)
        }
    7->{
        val compositeNavigator=scope.get<CompositeNavigator>()
        val accountNetworkWrapper=scope.get<AccountNetworkWrapper>()
        PromotionsViewModel(compositeNavigator,
                accountNetworkWrapper)
        }
    8->{
        // PromotionArgs is taken from the scope, not from parametersHolder, so it must be
        // resolvable in the scope before this branch runs. AccountArgs in branch 9 and
        // AccountMenuSectionArgs in branch 10 work the same way.
        val promotionArgs=scope.get<PromotionArgs>()
        val compositeNavigator=scope.get<CompositeNavigator>()
        val accountLoader=scope.get<AccountLoader>()
        PromotionViewModel(promotionArgs,
                compositeNavigator,accountLoader)
        }
    9->{
        val accountArgs=scope.get<AccountArgs>()
        val compositeNavigator=scope.get<CompositeNavigator>()
        val accountNetworkHolder=scope.get<AccountNetworkHolder>()
        val userSessionRefresher=scope.get<UserSessionRefresher>()
        val sessionTokensCache=scope.get<SessionTokensCache>()
        val signOutUseCase=scope.get<SignOutUseCase>()
        val userCache=scope.get<UserCache>()
        val clubStateLoader=scope.get<ClubStateLoader>()
        // AccountViewModel has the longest argument list of any branch here, with eight resolved
        // dependencies.
        AccountViewModel(accountArgs,
                compositeNavigator,accountNetworkHolder,userSessionRefresher,sessionTokensCache,
                signOutUseCase,userCache,clubStateLoader)
        }
    10->{
        val accountMenuSectionArgs=scope.get<AccountMenuSectionArgs>()
        val compositeNavigator=scope.get<CompositeNavigator>()
        val pushDiscountEligibility=scope.get<PushDiscountEligibility>()
        AccountMenuSectionViewModel(accountMenuSectionArgs,
                compositeNavigator,pushDiscountEligibility)
        }
    11->{
        val compositeNavigator=scope.get<CompositeNavigator>()
        val accountFetcher=scope.get<AccountFetcher>()
        val appAppearanceModeProvider=scope.get<AppAppearanceModeProvider>()
        AccountSettingsViewModel(compositeNavigator,
                accountFetcher,appAppearanceModeProvider)
        }
    12->{
        val compositeNavigator=scope.get<CompositeNavigator>()
        val selectedMarketRepository=scope.get<SelectedMarketRepository>()
        val defaultClientCategoryRepository=scope.get<DefaultClientCategoryRepository>()
        AccountClientCategorySettingsViewModel(compositeNavigator,
                selectedMarketRepository,defaultClientCategoryRepository)
        }
    13->{
        // WelleToViewModel is the only view model in this factory built without a
        // CompositeNavigator. It shares AppAppearanceModeProvider with branch 11.
        val appAppearanceModeProvider=scope.get<AppAppearanceModeProvider>()
        val appearanceModeHolder=scope.get<AppearanceModeHolder>()
        WelleToViewModel(appAppearanceModeProvider,
                appearanceModeHolder)
        }
    14->{
        // The MarketSelectionViewModel is resolved as a plain dependency, so
        // LanreViaSettingsViewModel receives whatever instance the scope hands out for that type.
        val marketSelectionViewModel=scope.get<MarketSelectionViewModel>()
        val compositeNavigator=scope.get<CompositeNavigator>()
        val signOutUseCase=scope.get<SignOutUseCase>()
        LanreViaSettingsViewModel(marketSelectionViewModel,
                compositeNavigator,signOutUseCase)
        }
    15->{
        val compositeNavigator=scope.get<CompositeNavigator>()
        val appContextHolder=scope.get<AppContextHolder>()
        val appContextWrapperHolder=scope.get<AppContextWrapperHolder>()
        val recentSearchWriter=scope.get<RecentSearchWriter>()
        AppVersionSettingsViewModel(compositeNavigator,
                appContextHolder,appContextWrapperHolder,recentSearchWriter)
        }
    16->{
        val cookieConsentCache=scope.get<CookieConsentRepository>()
        CookiesFlow(cookieConsentCache)
        }
    17->{
        val compositeNavigator=scope.get<CompositeNavigator>()
        val notificationsChecker=scope.get<NotificationsChecker>()
        val checkoutPaymentFlowController=scope.get<CheckoutPaymentFlowController>()
        // NotificationsChecker is also one of CompositeNavigator's collaborators in branch 3, so
        // both objects receive what the scope provides for that type.
        val notificationDiscountGate=scope.get<NotificationDiscountGate>()
        AccountNotificationPreferencesViewModel(compositeNavigator,
                notificationsChecker,checkoutPaymentFlowController,notificationDiscountGate)
        }
    18->{
        // CartItemCountUseCase, like the use cases in branches 23 to 28, takes only a
        // CartRepository2, the type branch 20 builds. Here the local name cartRepository holds a
        // CartRepository2, not a CartRepository.
        val cartRepository=scope.get<CartRepository2>()
        CartItemCountUseCase(cartRepository)
        }
    19->{
        val cartRepository=scope.get<CartRepository2>()
        // RemoveCartItemsUseCase needs the repository and also a RemoveFromCartUseCase, which
        // branch 24 builds from CartRepository2.
        val removeFromCartUseCase=scope.get<RemoveFromCartUseCase>()
        RemoveCartItemsUseCase(cartRepository,
                removeFromCartUseCase)
        }
    20->{
        // Here cartRepository is a CartRepository, the type branch 21 builds around
        // HttpClientHolder. This gives the chain HttpClientHolder to CartRepository to
        // CartRepository2 to the cart use cases. For example, index 20 resolves CartRepository,
        // CartQuantityPreference, CartEventPublisher and UserCache in that order and returns one
        // CartRepository2.
        val cartRepository=scope.get<CartRepository>()
        val cartQuantityPreference=scope.get<CartQuantityPreference>()
        val cartEventPublisher=scope.get<CartEventPublisher>()
        val userCache=scope.get<UserCache>()
        CartRepository2(cartRepository,
                cartQuantityPreference,cartEventPublisher,userCache)
        }
    21->{
        val httpClientHolder=scope.get<HttpClientHolder>()
        CartRepository(httpClientHolder)
        }
    22->{
        // CartEventPublisher, like FlagHolder, is built with no constructor arguments. Branch 20
        // requests it for CartRepository2.
        CartEventPublisher()
        }
    23->{
        val cartRepository=scope.get<CartRepository2>()
        AddToCartUseCase(cartRepository)
        }
    24->{
        val cartRepository=scope.get<CartRepository2>()
        RemoveFromCartUseCase(cartRepository)
        }
    25->{
        val cartRepository=scope.get<CartRepository2>()
        ClearCartUseCase(cartRepository)
        }
    26->{
        val cartRepository=scope.get<CartRepository2>()
        UpdateCartQuantityUseCase(cartRepository)
        }
    27->{
        val cartRepository=scope.get<CartRepository2>()
        CartTotalsUseCase(cartRepository)
        }
    28->{
        val cartRepository=scope.get<CartRepository2>()
        CartSummaryUseCase(cartRepository)
        }
    else -> {
        // Any index outside 0 to 28, such as -1 or 29, lands here and builds a NavigatorBundle, so
        // an out-of-range index yields this object instead of an error. NavigatorBundle takes
        // three of the seven collaborators that CompositeNavigator takes.
        val screenNavigator=scope.get<ScreenNavigator>()
        val appNavigator=scope.get<AppNavigator>()
        val appNotificationSettingsIntentFactory=scope.get<AppNotificationSettingsIntentFactory>()
        NavigatorBundle(screenNavigator,
                appNavigator,appNotificationSettingsIntentFactory)
        }
  }
}
