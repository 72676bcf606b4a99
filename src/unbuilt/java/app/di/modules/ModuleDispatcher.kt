/*
 * Acts as one indexed function object whose branch is fixed by the index it is built with. Most
 * branches take a Koin Module and register a group of bindings on it, with the instance-building
 * lambdas supplied by indexed helpers such as ScopedCallback, ServiceDefinitions,
 * DefinitionFactory, KoinDefinitions and AuthDefinitions. The remaining branches are small
 * conversions or side effects on a single argument: unwrapping ids, lowercasing an entry name,
 * notifying observers, building a fade transition, setting a semantics flag or rebuilding a
 * scroller position. Callers must pass the argument type that matches the index, since every
 * branch casts it directly.
 */
package app.di.modules

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.SemanticsConfiguration
import app.account.AccountRepository
import app.auth2.EmailResolver
import app.auth2.PasswordResetUseCase
import app.auth2.RequestPasswordResetUseCase
import app.auth2.SignUpUseCase
import app.auth2.SignUpWithConsentsUseCase
import app.auth2.SimpleAuthLogin
import app.auth2.UserSessionRefresher
import app.auth2.ValidateResetPasswordTokenUseCase
import app.activatecard.ActivateCardViewModel
import app.auth.AuthHolder
import app.authflow.AuthFlowNavigator
import app.basket.BasketDataSource
import app.basket.BasketRepository
import app.basket.CheckoutBasketRepository
import app.basket.CheckoutPreferences
import app.di5.KoinDefinitions
import app.callbacks.ScopedCallback
import app.checkout.CheckoutDataSource
import app.continuation.CheckoutRepository
import app.club.join.ClubJoinViewModel
import app.club.landing.ClubLandingViewModel
import app.cmspage.CmsPageNavigator
import app.cmspage.CmsPageViewModel
import app.config.AppConfig
import app.configstore.AppConfigStore
import app.cookie.consent.CookieConsentViewModel
import app.cookie.consent.GetCookieConsentValidityStatusUseCase
import app.navigation3.BravoLorModel
import app.coupons.CheckoutCouponRepository
import app.deeplinks.CheckoutDeepLinkHandler
import app.deeplinks.DeepLinkParser
import app.definitions.DefinitionFactory
import app.filter.FilterItemId
import app.forms.LoginOrRegisterChooserViewModel
import androidx.compose.foundation.gestures.Orientation
import app.images.ImageRequest
import app.injection.MainNavigator
import app.membership.GoldMembershipOfferViewModel
import app.navigation.AppNavigator
import app.orders.ClubSmsCodeViewModel
import app.passwordvalidation.PasswordValidator
import app.phone2.PhoneNumberViewModel
import app.passwordvalidation.PostLoginNavigator
import app.presentation.ModuleNavigator
import app.presentation.PageViewModel
import app.presentation.PresentationViewModel
import app.home.promo.ProductCarouselViewModel
import app.navigation.ScreenNavigator
import app.pricing.CheckoutDiscountRepository
import app.pricing.CheckoutPriceRepository
import app.register.screen.RegisterViewModel
import app.semantics.SemanticsKeys
import app.di3.ServiceDefinitions
import app.settings.AppSettings
import account.signout.SignOutOfflineUseCase
import account.signout.SignOutUseCase
import app.snapshots.SnapshotObservers
import api.continuation.AuthApiClient
import app.sso.AuthDefinitions
import api.continuation.SsoLoginUseCase
import api.continuation.SsoRegistrationUseCase
import app.state.ModuleDispatcherMap
import app.text.ScrollerPosition
import app.continuation.CheckoutAnalyticsTracker
import app.continuation.CheckoutEventTracker
import app.tracking.CheckoutTrackingDataSource
import app.tracking.CheckoutTrackingRepository
import app.tracking.CheckoutTrackingService
import app.types.EntryType
import app.ui.setnewpassword.SetNewPasswordViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import kotlin.reflect.KClass

/**
 * Implements (Any?) -> Any?, so an instance can be passed wherever a one-argument lambda is
 * expected. The public JvmField index is read on every call and never changes, so a given instance
 * always runs the same branch.
 */
class ModuleDispatcher(
    @JvmField val index: Int
) : (Any?) -> Any? {

    /**
     * Casts o to whatever the chosen branch needs. A mismatched argument throws ClassCastException
     * rather than being ignored. Registration branches return Unit, while the conversion branches
     * return the computed value.
     */
    override fun invoke(
        o: Any?
    ): Any? {
        // Indices 0 to 28 have explicit branches. Any other value, negative ones included, falls
        // through to the list-to-ScrollerPosition branch at the end.
        when (index) {
            0 -> {
                // Every Module branch expects to run as a module's definition block, so o must be
                // the Module under construction.
                val module: Module = o as Module
                // All six bindings here are factories, so each Koin get builds a fresh instance
                // from ScopedCallback 17 to 22. None are shared between callers.
                module.factory<PresentationViewModel>(
                    qualifier = null,
                    definition = ScopedCallback(17),
                )
                module.factory<ScreenNavigator>(
                    qualifier = null,
                    definition = ScopedCallback(18),
                )
                module.factory<PageViewModel>(
                    qualifier = null,
                    definition = ScopedCallback(19),
                )
                module.factory<ModuleNavigator>(
                    qualifier = null,
                    definition = ScopedCallback(20),
                )
                module.factory<ProductCarouselViewModel>(
                    qualifier = null,
                    definition = ScopedCallback(21),
                )
                module.factory<AddressFormField>(
                    qualifier = null,
                    definition = ScopedCallback(22),
                )
                return Unit
            }

            1 -> {
                val module: Module = o as Module
                module.apply {
                    // Both are singletons with createdAtStart = false, so each is built lazily on
                    // its first request and then reused for the life of the container.
                    single<CheckoutPriceRepository>(
                        createdAtStart = false,
                        definition = ScopedCallback(23),
                    )
                    single<CheckoutDiscountRepository>(
                        createdAtStart = false,
                        definition = ScopedCallback(24),
                    )
                }
                return Unit
            }

            2 -> {
                val module: Module = o as Module
                // The navigator is a single while the view model below is a factory. Every new
                // CmsPageViewModel therefore receives the same CmsPageNavigator instance if it
                // asks for one.
                module.single<CmsPageNavigator>(
                    qualifier = null,
                    createdAtStart = false,
                    definition = ServiceDefinitions(14),
                ).onOptions(null)
                module.factory<CmsPageViewModel>(
                    qualifier = null,
                    definition = ServiceDefinitions(15),
                ).onOptions(null)
                return Unit
            }

            3 -> {
                // Accepts any Map regardless of key and value types and wraps it in
                // ModuleDispatcherMap. A non-Map argument fails the cast.
                val map = o as Map<*, *>
                return ModuleDispatcherMap(map)
            }

            4 -> {
                // Identity branch that returns the argument unchanged, including null.
                return o
            }

            5 -> {
                val module: Module = o as Module
                // Registers AppNavigator as a lazily created singleton built by ScopedCallback 27.
                module.single<AppNavigator>(
                    createdAtStart = false,
                    definition = ScopedCallback(27),
                )
                return Unit
            }

            6 -> {
                val module: Module = o as Module
                module.apply {
                    // Registers the checkout group as lazy singletons. Because none is created at
                    // start, the order of these calls does not decide construction order; Koin
                    // resolves each dependency when the first get reaches it. The
                    // ServiceDefinitions indices therefore need not follow the order of the calls.
                    single<CheckoutCouponRepository>(
                        qualifier = null,
                        createdAtStart = false,
                        definition = ServiceDefinitions(22),
                    ).onOptions(null)
                    single<CheckoutEventTracker>(
                        qualifier = null,
                        createdAtStart = false,
                        definition = ServiceDefinitions(23),
                    ).onOptions(null)
                    single<CheckoutBasketRepository>(
                        qualifier = null,
                        createdAtStart = false,
                        definition = ServiceDefinitions(24),
                    ).onOptions(null)
                    single<CheckoutDeepLinkHandler>(
                        qualifier = null,
                        createdAtStart = false,
                        definition = ServiceDefinitions(25),
                    ).onOptions(null)
                    single<CheckoutAnalyticsTracker>(
                        qualifier = null,
                        createdAtStart = false,
                        definition = ServiceDefinitions(26),
                    ).onOptions(null)
                    single<CheckoutCouponRepository>(
                        qualifier = null,
                        createdAtStart = false,
                        definition = ServiceDefinitions(27),
                    ).onOptions(null)
                    single<CheckoutPreferences>(
                        qualifier = null,
                        createdAtStart = false,
                        definition = ServiceDefinitions(28),
                    ).onOptions(null)
                    single<DeepLinkParser>(
                        qualifier = null,
                        createdAtStart = false,
                        definition = ServiceDefinitions(29),
                    ).onOptions(null)
                    // This one binding in the group takes its lambda from DefinitionFactory rather
                    // than ServiceDefinitions.
                    single<CheckoutTrackingService>(
                        qualifier = null,
                        createdAtStart = false,
                        definition = DefinitionFactory(0),
                    ).onOptions(null)
                    single<BasketRepository>(
                        qualifier = null,
                        createdAtStart = false,
                        definition = ServiceDefinitions(16),
                    ).onOptions(null)
                    single<CheckoutRepository>(
                        qualifier = null,
                        createdAtStart = false,
                        definition = ServiceDefinitions(17),
                    ).onOptions(null)
                    single<BasketDataSource>(
                        qualifier = null,
                        createdAtStart = false,
                        definition = ServiceDefinitions(18),
                    ).onOptions(null)
                    single<CheckoutTrackingRepository>(
                        qualifier = null,
                        createdAtStart = false,
                        definition = ServiceDefinitions(19),
                    ).onOptions(null)
                    single<CheckoutTrackingDataSource>(
                        qualifier = null,
                        createdAtStart = false,
                        definition = ServiceDefinitions(20),
                    ).onOptions(null)
                    single<CheckoutDataSource>(
                        qualifier = null,
                        createdAtStart = false,
                        definition = ServiceDefinitions(21),
                    ).onOptions(null)
                    // Unlike the bindings above, AppConfigStore gets no qualifier argument and no
                    // onOptions call, and its lambda comes from ScopedCallback 28.
                    single<AppConfigStore>(
                        createdAtStart = false,
                        definition = ScopedCallback(28),
                    )
                }
                return Unit
            }

            7 -> {
                val module: Module = o as Module
                module.apply {
                    // These three singletons omit createdAtStart, which defaults to false in Koin,
                    // so they are also built lazily on first use.
                    single<AuthHolder>(
                        qualifier = null,
                        definition = DefinitionFactory(1),
                    ).onOptions(null)
                    single<SignOutUseCase>(
                        qualifier = null,
                        definition = DefinitionFactory(2),
                    ).onOptions(null)
                    single<SignOutOfflineUseCase>(
                        qualifier = null,
                        definition = DefinitionFactory(3),
                    ).onOptions(null)
                }
                return Unit
            }

            8 -> {
                val module: Module = o as Module
                module.apply {
                    // ImageRequest is a factory, so each injection gets a new request object. The
                    // three bindings after it are singletons.
                    factory<ImageRequest>(
                        qualifier = null,
                        definition = DefinitionFactory(7),
                    ).onOptions(null)
                    single<ActivityAppNavigator>(
                        qualifier = null,
                        definition = DefinitionFactory(4),
                    ).onOptions(null)
                    single<GetCookieConsentValidityStatusUseCase>(
                        qualifier = null,
                        definition = DefinitionFactory(5),
                    ).onOptions(null)
                    // CookieConsentViewModel is registered as a single, so one instance is shared
                    // by every consumer instead of a new one per screen.
                    single<CookieConsentViewModel>(
                        qualifier = null,
                        definition = DefinitionFactory(6),
                    ).onOptions(null)
                }
                return Unit
            }

            9 -> {
                val module: Module = o as Module
                module.apply {
                    // AuthFlowNavigator is the only single in this group. The post-login navigator
                    // and the form view models below it are factories, so each request gets a new
                    // one.
                    single<AuthFlowNavigator>(
                        qualifier = null,
                        definition = DefinitionFactory(9),
                    ).onOptions(null)
                    factory<PostLoginNavigator>(
                        qualifier = null,
                        definition = DefinitionFactory(8),
                    ).onOptions(null)
                    factory<LoginOrRegisterChooserViewModel>(
                        qualifier = null,
                        definition = DefinitionFactory(10),
                    ).onOptions(null)
                    factory<BravoLorModel>(
                        qualifier = null,
                        definition = DefinitionFactory(11),
                    ).onOptions(null)
                    factory<RegisterViewModel>(
                        qualifier = null,
                        definition = DefinitionFactory(12),
                    ).onOptions(null)
                    factory<SetNewPasswordViewModel>(
                        qualifier = null,
                        definition = DefinitionFactory(13),
                    ).onOptions(null)
                }
                return Unit
            }

            10 -> {
                // Returns the entry's name lowercased with Kotlin's locale-independent
                // lowercase(). For example, a name FOO_BAR becomes foo_bar.
                val type: EntryType = o as EntryType
                return type.name.lowercase()
            }

            11 -> {
                // Hands the value to every registered observer while holding the shared lock
                synchronized(SnapshotObservers.lock) {
                    // Observers are invoked while the lock is still held, in list order. An
                    // observer that blocks therefore delays any other code synchronizing on
                    // SnapshotObservers.lock.
                    val observers = SnapshotObservers.writeObservers
                    for (i in 0 until observers.size) {
                        observers[i].invoke(o)
                    }
                }
                return Unit
            }

            12 -> {
                // No-op branch that accepts any argument and returns Unit.
                return Unit
            }

            13 -> {
                // Ignores the argument and returns a ContentTransform that fades the new content
                // in while the old content fades out at the same time.
                return fadeIn() togetherWith fadeOut()
            }

            14 -> {
                val module: Module = o as Module
                // Registers PasswordValidator as a lazy singleton built by ScopedCallback 29.
                module.single<PasswordValidator>(
                    createdAtStart = false,
                    definition = ScopedCallback(29),
                )
                return Unit
            }

            15 -> {
                // Runs as a semantics block, marking the node's configuration with flagKey set to
                // true. The argument must be a SemanticsConfiguration.
                val semanticsPropertyReceiver: SemanticsConfiguration = o as SemanticsConfiguration
                SemanticsKeys.flagKey.set(semanticsPropertyReceiver, true)
                return Unit
            }

            16 -> {
                val module: Module = o as Module
                // AppConfig is a single built by KoinDefinitions 0, so the whole container shares
                // one configuration object.
                module.single<AppConfig>(
                    qualifier = null,
                    definition = KoinDefinitions(0),
                )
                return Unit
            }

            17 -> {
                // The argument must be a KClass, and the result is whatever BeanDefinition.a
                // returns for it.
                val kClass = o as KClass<*>
                return BeanDefinition.a(kClass)
            }

            18 -> {
                // Unwraps a FilterItemId to its value.
                val filterItemId: FilterItemId =
                    o as FilterItemId
                return filterItemId.value
            }

            19 -> {
                // Same unwrapping as index 18, exposed under a separate index.
                val filterItemId: FilterItemId =
                    o as FilterItemId
                return filterItemId.value
            }

            20 -> {
                val module: Module = o as Module
                module.apply {
                    // MainNavigator is the one singleton here. The club, card, phone and
                    // membership view models are factories, so each screen gets its own instance.
                    single<MainNavigator>(
                        qualifier = null,
                        definition = DefinitionFactory(14),
                    ).onOptions(null)
                    factory<ActivateCardViewModel>(
                        qualifier = null,
                        definition = DefinitionFactory(15),
                    ).onOptions(null)
                    factory<ClubJoinViewModel>(
                        qualifier = null,
                        definition = DefinitionFactory(16),
                    ).onOptions(null)
                    factory<PhoneNumberViewModel>(
                        qualifier = null,
                        definition = DefinitionFactory(17),
                    ).onOptions(null)
                    factory<GoldMembershipOfferViewModel>(
                        qualifier = null,
                        definition = DefinitionFactory(18),
                    ).onOptions(null)
                    factory<ClubSmsCodeViewModel>(
                        qualifier = null,
                        definition = DefinitionFactory(19),
                    ).onOptions(null)
                    factory<ClubLandingViewModel>(
                        qualifier = null,
                        definition = DefinitionFactory(20),
                    ).onOptions(null)
                }
                return Unit
            }

            21 -> {
                // No-op branch that returns Unit without reading the argument.
                return Unit
            }

            22 -> {
                val module: Module = o as Module
                // AppSettings is registered as a single built by KoinDefinitions 2.
                module.single<AppSettings>(
                    qualifier = null,
                    definition = KoinDefinitions(2),
                )
                return Unit
            }

            23 -> {
                val module: Module = o as Module
                module.apply {
                    // Registers the authentication group, in which every binding is a singleton.
                    // The lambdas come from DefinitionFactory 21 to 29 and AuthDefinitions 0 to 2,
                    // and the call order differs from the index order. Because get resolves each
                    // dependency lazily, reordering these calls does not change which instance a
                    // consumer receives.
                    single<EmailResolver>(
                        qualifier = null,
                        definition = DefinitionFactory(24),
                    ).onOptions(null)
                    single<AuthApiClient>(
                        qualifier = null,
                        definition = DefinitionFactory(25),
                    ).onOptions(null)
                    single<SignUpUseCase>(
                        qualifier = null,
                        definition = DefinitionFactory(26),
                    ).onOptions(null)
                    single<RequestPasswordResetUseCase>(
                        qualifier = null,
                        definition = DefinitionFactory(27),
                    ).onOptions(null)
                    single<PasswordResetUseCase>(
                        qualifier = null,
                        definition = DefinitionFactory(28),
                    ).onOptions(null)
                    single<ValidateResetPasswordTokenUseCase>(
                        qualifier = null,
                        definition = DefinitionFactory(29),
                    ).onOptions(null)
                    single<SimpleAuthLogin>(
                        qualifier = null,
                        definition = AuthDefinitions(0),
                    ).onOptions(null)
                    single<SsoLoginUseCase>(
                        qualifier = null,
                        definition = AuthDefinitions(1),
                    ).onOptions(null)
                    single<SignUpWithConsentsUseCase>(
                        qualifier = null,
                        definition = AuthDefinitions(2),
                    ).onOptions(null)
                    single<SsoRegistrationUseCase>(
                        qualifier = null,
                        definition = DefinitionFactory(21),
                    ).onOptions(null)
                    single<UserSessionRefresher>(
                        qualifier = null,
                        definition = DefinitionFactory(22),
                    ).onOptions(null)
                    single<AccountRepository>(
                        qualifier = null,
                        definition = DefinitionFactory(23),
                    ).onOptions(null)
                }
                return Unit
            }

            24 -> {
                // Indices 24 to 28 are all no-ops that return Unit and never cast o, so any
                // argument is accepted.
                return Unit
            }

            25 -> {
                return Unit
            }

            26 -> {
                return Unit
            }

            27 -> {
                return Unit
            }

            28 -> {
                return Unit
            }

            else -> {
                // Restores a scroller position from its saved [offset, isVertical] list
                val list: List<*> = o as List<*>
                // Element 1 must be a Boolean and element 0 a Float. A shorter list throws
                // IndexOutOfBoundsException, and wrong element types throw ClassCastException. For
                // example, [120f, true] yields a vertical ScrollerPosition at 120f, while [0f,
                // false] yields a horizontal one at 0f.
                val vertical: Boolean = list[1] as Boolean
                val orientation = if (vertical) {
                    Orientation.Vertical
                } else {
                    Orientation.Horizontal
                }
                val scope = list[0] as Float
                return ScrollerPosition(orientation, scope)
            }
        }
    }
}
