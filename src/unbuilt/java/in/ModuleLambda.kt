/*
 * Serves as one Function1 whose body is picked by moduleId. Branches 0–2, 6, 11–13, 18–22 and
 * 24–28 cast the argument to a Koin Module and register definitions in it. The other branches are
 * small callbacks: they unwrap a product or category id, build fade animation specs, log a
 * Throwable, accept every SheetItem, take an ActionResult or String, or count an app launch. Each
 * registration builds a root-scope BeanDefinition around a numbered factory object, makes an
 * instance factory through SingleDefinitions or FactoryDefinitions, queues singletons for eager
 * creation when the module asks for it, and ends with onOptions, declare or a bare KoinDefinition.
 * The file-level suppression lets this code reach Koin's _createdAtStart and
 * prepareForCreationAtStart, which the library does not expose to outside callers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package `in`

import actions.ActionResult
import app.navigation4.ActivityAppNavigator
import app.action.AggregatedFilterViewModel
import app.analytics2.AppEnvironment
import app.analytics2.ConsentUpdater
import app.analytics2.CyraVanEventService
import app.analytics2.SentryEventService
import app.analytics2.UserPropertyTracker
import analyticsgateway.AnalyticsGateway
import analyticsholder.AnalyticsHolder
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import appcontext.AppContextWrapper
import applog.AppLogger
import appnavigator.AppNavigatorDelegate
import app.network.GetOrInitAppStatsUseCase
import app.network.UpdateAppStatsHolder
import app.network.UpdateAppStatsUseCase
import app.carousel.ProductCarouselViewModel
import app.session.ProductCarouselMapper
import app.categoriesfilter.CategoriesFilterViewModel
import category.CategoryId
import checkout.CheckoutFeatureFlags
import club.ClubNavigator
import app.cms3.CmsPageFetcher
import app.cms3.SessionStore
import cmscontent.CmsContentRepository
import cmspages.CmsPageRepository
import cmspages.CmsPageViewModel
import cmsprovider.CmsRepositoryProvider
import app.collections.EmptyItems
import app.colorfilter.ColorFilterViewModel
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.deeplink.DeepLinkListener
import app.di6.ContentMarker
import app.context.AppContextHolder
import app.context.AppContextWrapperHolder
import app.context.AppearanceModeHolder
import app.context.Marker2
import app.context.NotificationsChecker
import app.di5.KoinDefinitions
import app.deeplink4.DeepLinkResolver
import app.intent.DeeplinkLoaderViewModel
import app.navigation.destination.AppNavigator
import app.navigation.destination.AppNavigatorHolder
import app.navigation.destination.AppNotificationSettingsIntentFactory
import app.navigation.destination.JalreNoStateProvider
import app.navigation.destination.DeeplinkDestinationResolver
import destination.DestinationHandler
import app.navigation.destination.ProtocolNegotiator
import featuremodule.ModuleDefinitionFactory
import app.filters2.FiltersViewModel
import app.cyravan.CyraVanConfigurator
import app.cyravan.RetailConfiguratorHolder
import app.home3.BffOkHttpHolder
import app.home3.CurrencyBannerStateHolder
import app.home3.HomeCategoriesLoader
import app.home3.MarketAwareCurrencyBannerHolder
import integrations.IntegrationService
import koinext.SingleDefinitions
import app.address.DeeplinkBuilder
import app.address.DeeplinkParser
import app.listing2.ProductListingViewModel
import app.locale2.AppConfigurator
import app.locale2.InvalidateAppLanguageUseCase
import app.logging.LogDispatcher
import app.di8.DefinitionFactory
import app.feature.di.FeatureDefinitionFactory
import app.markets.AppConfigRepository
import app.markets.DefaultClientCategoryLocalRepository
import app.markets.DefaultClientCategoryRepository
import app.markets.MarketsRepository
import app.markets.SelectedMarketLocalRepository
import app.markets.SelectedMarketRepository
import app.market.selection.GetSelectedMarketUseCase
import app.market.selection.RefreshSelectedMarketUseCase
import app.market.selection.SelectedMarketRepositoryHolder
import app.market.selection.UpdateMarketSearchHistoryUseCase
import app.misc.EmptyMarker
import app.listing.ListingUseCase
import app.di22.ModuleNavigator
import app.productlisting.multiselect.DradaVanViewModel
import app.navigation.ActivityNavigator
import app.navigation.AppStoreNavigator
import app.navigation.ApplicationDetailsSettingsIntentFactory
import app.navigation.CheckoutApi
import app.navigation.ScreenNavigator
import notificationchannels.NotificationChannelFactory
import notifications.NotificationChannels
import app.onboarding2.SplashOnboardingHost
import app.model.OneLinkUrlMatcher
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import app.ui.actions.CheckoutPaymentFlowController
import pl.valvotra.modivoapp.sdk.firebase.ValvotraFirebaseMessagingService
import product.Product
import productcarousel.GetRecommendationUseCase
import productcarousel.ProductCarouselLoader
import app.navigation5.ProductNavigator
import analytics.properties.AnalyticsPropertiesTracker
import analytics.properties.StateHolder
import push.PushRegistrationHandler
import app.events2.PushRegistrationListener
import app.filter.range.RangeFilterViewModel
import registry.ComponentRegistry
import screenstate.CurrentScreenState
import services.ServiceConfiguration
import app.di9.ServiceDefinitions
import services.ServiceSetup
import app.di9.StatsServiceFactory
import signout.SessionTokensRepository
import app.data.repository.SettingsCache
import sheet.SheetItem
import app.splash.SplashViewModel
import app.telmevel.TelmeVelViewModel
import app.startup.AppInfoHolder
import app.startup.AppLanguageUpdater
import app.startup.DeeplinkRouter
import app.store.StoreNetworkHolder
import store2.GetStoreDetailsUseCase
import thirdparty.GetSyneriseUUIDUseCase
import thirdparty.ImageLoaderConfig
import tracking.TrackingService
import usagestats.ApplicationStats
import utils.FactoryDefinitions

/** Bodies of the Koin module declarations, navigation transitions and small callbacks, chosen by [moduleId]. */
class ModuleLambda(@JvmField val moduleId: Int) : Function1<Any?, Any?> {
    /**
     * p1 is cast with no prior check, and every cast target is non-nullable. A null argument
     * therefore throws NullPointerException in any branch, and an argument of the wrong type
     * throws ClassCastException before any work is done. The Any? result depends on the branch. It
     * is Unit for the registration, logging, ActionResult and String branches, an id value for 3
     * and 15, an EnterTransition or ExitTransition for 7 to 10, true for 17 and a new
     * ApplicationStats for 23. Callers must cast the result to what their branch yields.
     */
    override fun invoke(p1: Any?): Any? {
        // Ids 0 to 28 each have their own branch, and any other value, negative ones included,
        // falls into else. The mapping between id and behaviour lives only in this when.
        // Renumbering or reordering a branch therefore changes what every ModuleLambda built with
        // that id does, with no compile-time error anywhere.
        when (moduleId) {
            0 -> {
                // The Module is the container that every definition in this branch is added to.
                // Its _createdAtStart flag, read once per singleton below, decides whether each
                // singleton is built at Koin startup or on first lookup.
                val module = p1 as Module

                // Case 0 has one entry: a root-scope singleton keyed by ComponentRegistry, whose
                // instance comes from ModuleDefinitionFactory(3). Kind.Singleton means one shared
                // instance once built. rootScopeQualifier makes it resolvable from the root scope
                // rather than from a custom scope. Nothing here checks that the body chosen by
                // number 3 returns a ComponentRegistry, so the class-and-number pair must be kept
                // in step with primaryType by hand.
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ComponentRegistry::class,
                    definition = ModuleDefinitionFactory(3),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                // SingleDefinitions.create turns the BeanDefinition into the instance factory used
                // by the next two steps. Every Kind.Singleton entry in this file goes through it,
                // and every Kind.Factory entry uses FactoryDefinitions.create instead.
                val factory = SingleDefinitions.create(definition, module)
                // When the module was declared to create at start, the singleton is queued to be
                // built as soon as Koin starts rather than on first lookup, so an exception in its
                // body then appears at startup. No Kind.Factory entry in this file takes this
                // step, since a factory builds a new instance on each lookup anyway.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // Case 0 ends by passing its factory to SingleDefinitions.declare with a null last
                // argument. Several other branches use the same call shape for their final
                // singleton instead of wrapping it in KoinDefinition.
                SingleDefinitions.declare(module, factory, null)

                return Unit
            }

            1 -> {
                val module = p1 as Module

                // In this branch ClubNavigator is a singleton while DeeplinkLoaderViewModel below
                // is Kind.Factory. Every lookup of the view model builds a new one, but all
                // lookups of ClubNavigator return the same instance.
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ClubNavigator::class,
                    definition = ModuleDefinitionFactory(4),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory = SingleDefinitions.create(definition, module)
                // ClubNavigator takes the eager path only when the module was declared
                // createdAtStart. Otherwise it is first built when something looks it up.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // With null, onOptions applies no option block, so the definition keeps the
                // primary type, scope and empty secondary types set in the BeanDefinition above.
                KoinDefinition(module, factory).onOptions(null)

                // Definitions are added in the order written. That order does not limit which
                // definitions may depend on which, because Koin builds instances only on lookup,
                // or for eager ones after all modules are loaded.
                val definition1 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DeeplinkLoaderViewModel::class,
                    definition = ModuleDefinitionFactory(5),
                    kind = Kind.Factory,
                    secondaryTypes = EmptyItems,
                )
                // A factory entry is created and declared in one expression. There is no eager
                // step and no KoinDefinition wrapper, and the null last argument matches the one
                // given to SingleDefinitions.declare.
                FactoryDefinitions.declare(module, FactoryDefinitions.create(definition1, module), null)

                return Unit
            }

            2 -> {
                val module = p1 as Module

                // Case 2 registers six singletons in a row, backed by ModuleDefinitionFactory 6 to
                // 11. Each follows the same sequence: create, optional eager queue, then
                // onOptions(null). Declare closes the last one instead.
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CmsPageFetcher::class,
                    definition = ModuleDefinitionFactory(6),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory = SingleDefinitions.create(definition, module)
                // The createdAtStart check repeats for each of the six singletons, always against
                // the same module. Each entry passes its own factory variable, so the instance
                // factory queued is the one just built for that type.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory).onOptions(null)

                val definition1 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = HomeCategoriesLoader::class,
                    definition = ModuleDefinitionFactory(7),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory1 = SingleDefinitions.create(definition1, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1).onOptions(null)

                // Because BffOkHttpHolder is a singleton, everything in this Koin application that
                // looks it up shares the one instance built from ModuleDefinitionFactory(8).
                val definition2 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = BffOkHttpHolder::class,
                    definition = ModuleDefinitionFactory(8),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory2 = SingleDefinitions.create(definition2, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2).onOptions(null)

                val definition3 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SessionStore::class,
                    definition = ModuleDefinitionFactory(9),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory3 = SingleDefinitions.create(definition3, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                KoinDefinition(module, factory3).onOptions(null)

                val definition4 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = MarketAwareCurrencyBannerHolder::class,
                    definition = ModuleDefinitionFactory(10),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory4 = SingleDefinitions.create(definition4, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                KoinDefinition(module, factory4).onOptions(null)

                val definition5 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CurrencyBannerStateHolder::class,
                    definition = ModuleDefinitionFactory(11),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory5 = SingleDefinitions.create(definition5, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                // Case 2 ends the way case 0 does: its last factory goes to
                // SingleDefinitions.declare with a null final argument, not into a KoinDefinition
                // wrapper.
                SingleDefinitions.declare(module, factory5, null)

                return Unit
            }

            3 -> {
                // Unwraps a Product to the value inside its id, giving callers a plain key. Two
                // products with the same id give equal results here, whatever else about them
                // differs.
                val product = p1 as Product
                return product.id.value
            }

            4 -> {
                // The ActionResult is only cast, and Unit comes back whatever it contains. The
                // cast still rejects any other argument type with ClassCastException.
                p1 as ActionResult
                return Unit
            }

            5 -> {
                // Behaves exactly like branch 4: it casts the ActionResult and returns Unit.
                p1 as ActionResult
                return Unit
            }

            6 -> {
                val module = p1 as Module

                // Case 6 pairs a CmsPageRepository singleton from ModuleDefinitionFactory(12) with
                // a Kind.Factory CmsPageViewModel from number 13. The repository is built at most
                // once, while each view model lookup builds a new instance.
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CmsPageRepository::class,
                    definition = ModuleDefinitionFactory(12),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory = SingleDefinitions.create(definition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory).onOptions(null)

                val definition1 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CmsPageViewModel::class,
                    definition = ModuleDefinitionFactory(13),
                    kind = Kind.Factory,
                    secondaryTypes = EmptyItems,
                )
                // The factory entry closes the branch directly through FactoryDefinitions.declare,
                // so it never reaches the createdAtStart check that guards the singleton above.
                FactoryDefinitions.declare(module, FactoryDefinitions.create(definition1, module), null)

                return Unit
            }

            7 -> {
                // Enter transition that keeps the content invisible for 249 ms and then fades it
                // in over 1 ms, so it completes at 250 ms. That is the same total length as the
                // fades in branches 9 and 10. The scope is cast, but the spec depends only on
                // these constants.
                val scope = p1 as AnimatedContentTransitionScope<*>
                return fadeIn(animationSpec = tween(durationMillis = 1, delayMillis = 249))
            }

            8 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // Exit transition that fades out over 1 ms with no delay. Paired with branch 7,
                // the outgoing content is gone almost at once, while the incoming content stays
                // hidden until 249 ms.
                return fadeOut(animationSpec = tween(durationMillis = 1, delayMillis = 0))
            }

            9 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // Plain 250 ms fade-in that starts at once. Paired with branch 10, both sides
                // animate over the same 0 to 250 ms window.
                return fadeIn(animationSpec = tween(durationMillis = 250, delayMillis = 0))
            }

            10 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // Plain 250 ms fade-out with no delay, matching the length of branch 9's fade-in.
                return fadeOut(animationSpec = tween(durationMillis = 250, delayMillis = 0))
            }

            11 -> {
                val module = p1 as Module

                // Case 11 registers three carousel singletons: ProductCarouselMapper,
                // ProductCarouselLoader and GetRecommendationUseCase, from ModuleDefinitionFactory
                // 14, 15 and 16. Each can be created eagerly when the module is createdAtStart.
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductCarouselMapper::class,
                    definition = ModuleDefinitionFactory(14),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory = SingleDefinitions.create(definition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory).onOptions(null)

                val definition1 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductCarouselLoader::class,
                    definition = ModuleDefinitionFactory(15),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory1 = SingleDefinitions.create(definition1, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1).onOptions(null)

                val definition2 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetRecommendationUseCase::class,
                    definition = ModuleDefinitionFactory(16),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory2 = SingleDefinitions.create(definition2, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                // GetRecommendationUseCase is the last singleton of case 11, so it goes through
                // SingleDefinitions.declare rather than KoinDefinition(...).onOptions(null).
                SingleDefinitions.declare(module, factory2, null)

                return Unit
            }

            12 -> {
                val module = p1 as Module

                // Case 12 registers two singletons, GetStoreDetailsUseCase and StoreNetworkHolder,
                // from ModuleDefinitionFactory 17 and 18. The second closes the branch through
                // declare.
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetStoreDetailsUseCase::class,
                    definition = ModuleDefinitionFactory(17),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory = SingleDefinitions.create(definition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory).onOptions(null)

                val definition1 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = StoreNetworkHolder::class,
                    definition = ModuleDefinitionFactory(18),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory1 = SingleDefinitions.create(definition1, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                SingleDefinitions.declare(module, factory1, null)

                return Unit
            }

            13 -> {
                val module = p1 as Module

                // Case 13 pairs the ActivityAppNavigator singleton (ModuleDefinitionFactory 19)
                // with a per-lookup TelmeVelViewModel (number 20). This is the same
                // singleton-then-factory shape as cases 1 and 6.
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ActivityAppNavigator::class,
                    definition = ModuleDefinitionFactory(19),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory = SingleDefinitions.create(definition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory).onOptions(null)

                val definition1 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = TelmeVelViewModel::class,
                    definition = ModuleDefinitionFactory(20),
                    kind = Kind.Factory,
                    secondaryTypes = EmptyItems,
                )
                // TelmeVelViewModel is Kind.Factory, so it skips the eager check and is declared
                // in one step.
                FactoryDefinitions.declare(module, FactoryDefinitions.create(definition1, module), null)

                return Unit
            }

            14 -> {
                // Failures are logged and swallowed. The callback returns Unit, so the error does
                // not propagate to the caller. The numeric first argument is passed to LogDispatcher
                // unchanged.
                val t = p1 as Throwable
                LogDispatcher.log(4, "Failed to add viewed ad urls to repository", t)
                return Unit
            }

            15 -> {
                // Same unwrapping as branch 3, applied to a CategoryId. Equal ids give equal
                // values.
                val categoryId = p1 as CategoryId
                return categoryId.value
            }

            16 -> {
                // Handled the same way as branch 14, but for failed ad click reports: the
                // Throwable is logged with a fixed message and Unit is returned rather than the
                // error being rethrown.
                val t = p1 as Throwable
                LogDispatcher.log(4, "Failed to report ad click", t)
                return Unit
            }

            17 -> {
                // Predicate that accepts every SheetItem regardless of its content. Filtering a
                // list of 5 items with it keeps all 5.
                val sheetItem = p1 as SheetItem
                return true
            }

            18 -> {
                val module = p1 as Module

                // Case 18 mixes factory classes. AnalyticsGateway, CyraVanEventService and
                // CheckoutPaymentFlowController come from KoinDefinitions 9, 10 and 11, and the
                // five entries between them come from ModuleDefinitionFactory 21 to 25.
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AnalyticsGateway::class,
                    definition = KoinDefinitions(9),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory = SingleDefinitions.create(definition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // Entries backed by KoinDefinitions end with a bare KoinDefinition(module,
                // factory) and no onOptions call. Since onOptions(null) applies nothing either,
                // both endings leave the definition as create and the eager step made it.
                KoinDefinition(module, factory)

                // AppEnvironment is the first of five analytics singletons backed by
                // ModuleDefinitionFactory 21 to 25, each ending with onOptions(null).
                val definition1 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppEnvironment::class,
                    definition = ModuleDefinitionFactory(21),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory1 = SingleDefinitions.create(definition1, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1).onOptions(null)

                val definition2 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ConsentUpdater::class,
                    definition = ModuleDefinitionFactory(22),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory2 = SingleDefinitions.create(definition2, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2).onOptions(null)

                val definition3 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = UserPropertyTracker::class,
                    definition = ModuleDefinitionFactory(23),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory3 = SingleDefinitions.create(definition3, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                KoinDefinition(module, factory3).onOptions(null)

                val definition4 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SentryEventService::class,
                    definition = ModuleDefinitionFactory(24),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory4 = SingleDefinitions.create(definition4, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                KoinDefinition(module, factory4).onOptions(null)

                val definition5 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AnalyticsHolder::class,
                    definition = ModuleDefinitionFactory(25),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory5 = SingleDefinitions.create(definition5, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                KoinDefinition(module, factory5).onOptions(null)

                // CyraVanEventService returns to KoinDefinitions, with number 10, so the bare
                // KoinDefinition ending applies again.
                val definition6 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CyraVanEventService::class,
                    definition = KoinDefinitions(10),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory6 = SingleDefinitions.create(definition6, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory6)
                }
                KoinDefinition(module, factory6)

                val definition7 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CheckoutPaymentFlowController::class,
                    definition = KoinDefinitions(11),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory7 = SingleDefinitions.create(definition7, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory7)
                }
                KoinDefinition(module, factory7)

                // Case 18 has no declare call. Its final entry, CheckoutPaymentFlowController,
                // ends with a bare KoinDefinition like the other KoinDefinitions-backed entries.
                return Unit
            }

            19 -> {
                val module = p1 as Module

                // This branch has a single Kind.Factory entry and so no eager step at all: each
                // ProductCarouselViewModel lookup builds a new instance from
                // ModuleDefinitionFactory(26).
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductCarouselViewModel::class,
                    definition = ModuleDefinitionFactory(26),
                    kind = Kind.Factory,
                    secondaryTypes = EmptyItems,
                )
                FactoryDefinitions.declare(module, FactoryDefinitions.create(definition, module), null)

                return Unit
            }

            20 -> {
                val module = p1 as Module

                // Case 20 registers SettingsCache, GetOrInitAppStatsUseCase and
                // UpdateAppStatsHolder from ModuleDefinitionFactory 27 to 29, then
                // UpdateAppStatsUseCase from DefinitionFactory(0). Numbers count within each
                // factory class, so this 0 is unrelated to any ModuleDefinitionFactory or
                // KoinDefinitions number.
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SettingsCache::class,
                    definition = ModuleDefinitionFactory(27),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory = SingleDefinitions.create(definition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory).onOptions(null)

                val definition1 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetOrInitAppStatsUseCase::class,
                    definition = ModuleDefinitionFactory(28),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory1 = SingleDefinitions.create(definition1, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1).onOptions(null)

                val definition2 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = UpdateAppStatsHolder::class,
                    definition = ModuleDefinitionFactory(29),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory2 = SingleDefinitions.create(definition2, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2).onOptions(null)

                // The switch to DefinitionFactory starts at 0 here. That class's numbers then run
                // on through branches 21, 22, 24, 27 and 28 up to 29.
                val definition3 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = UpdateAppStatsUseCase::class,
                    definition = DefinitionFactory(0),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory3 = SingleDefinitions.create(definition3, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                SingleDefinitions.declare(module, factory3, null)

                return Unit
            }

            21 -> {
                val module = p1 as Module

                // Case 21 starts with two singletons, ProductNavigator and CurrentScreenState,
                // from DefinitionFactory 1 and 2. Seven view model factories follow.
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductNavigator::class,
                    definition = DefinitionFactory(1),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory = SingleDefinitions.create(definition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory).onOptions(null)

                val definition1 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CurrentScreenState::class,
                    definition = DefinitionFactory(2),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory1 = SingleDefinitions.create(definition1, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1).onOptions(null)

                // The seven listing and filter view models are all Kind.Factory, backed by
                // DefinitionFactory 3 to 9. All but ColorFilterViewModel go through
                // KoinDefinition(...).onOptions(null), a form branches 1, 6 and 13 do not use for
                // their factories.
                val definition2 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProductListingViewModel::class,
                    definition = DefinitionFactory(3),
                    kind = Kind.Factory,
                    secondaryTypes = EmptyItems,
                )
                // Factory entries skip the _createdAtStart check entirely, so a createdAtStart
                // module still builds none of these view models at startup.
                val factory2 = FactoryDefinitions.create(definition2, module)
                KoinDefinition(module, factory2).onOptions(null)

                val definition3 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = FiltersViewModel::class,
                    definition = DefinitionFactory(4),
                    kind = Kind.Factory,
                    secondaryTypes = EmptyItems,
                )
                val factory3 = FactoryDefinitions.create(definition3, module)
                KoinDefinition(module, factory3).onOptions(null)

                val definition4 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DradaVanViewModel::class,
                    definition = DefinitionFactory(5),
                    kind = Kind.Factory,
                    secondaryTypes = EmptyItems,
                )
                val factory4 = FactoryDefinitions.create(definition4, module)
                KoinDefinition(module, factory4).onOptions(null)

                val definition5 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CategoriesFilterViewModel::class,
                    definition = DefinitionFactory(6),
                    kind = Kind.Factory,
                    secondaryTypes = EmptyItems,
                )
                val factory5 = FactoryDefinitions.create(definition5, module)
                KoinDefinition(module, factory5).onOptions(null)

                val definition6 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RangeFilterViewModel::class,
                    definition = DefinitionFactory(7),
                    kind = Kind.Factory,
                    secondaryTypes = EmptyItems,
                )
                val factory6 = FactoryDefinitions.create(definition6, module)
                KoinDefinition(module, factory6).onOptions(null)

                val definition7 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AggregatedFilterViewModel::class,
                    definition = DefinitionFactory(8),
                    kind = Kind.Factory,
                    secondaryTypes = EmptyItems,
                )
                val factory7 = FactoryDefinitions.create(definition7, module)
                KoinDefinition(module, factory7).onOptions(null)

                val definition8 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ColorFilterViewModel::class,
                    definition = DefinitionFactory(9),
                    kind = Kind.Factory,
                    secondaryTypes = EmptyItems,
                )
                // ColorFilterViewModel closes the branch through FactoryDefinitions.declare, the
                // same way single factory entries close cases 1, 6, 13 and 19.
                FactoryDefinitions.declare(module, FactoryDefinitions.create(definition8, module), null)

                return Unit
            }

            22 -> {
                val module = p1 as Module

                // SplashViewModel and SplashOnboardingHost are registered before ModuleNavigator
                // even though their DefinitionFactory numbers are higher (11 and 12 against 10).
                // The numbers only pick a body and say nothing about registration order.
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SplashViewModel::class,
                    definition = DefinitionFactory(11),
                    kind = Kind.Factory,
                    secondaryTypes = EmptyItems,
                )
                val factory = FactoryDefinitions.create(definition, module)
                KoinDefinition(module, factory).onOptions(null)

                val definition1 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SplashOnboardingHost::class,
                    definition = DefinitionFactory(12),
                    kind = Kind.Factory,
                    secondaryTypes = EmptyItems,
                )
                val factory1 = FactoryDefinitions.create(definition1, module)
                KoinDefinition(module, factory1).onOptions(null)

                val definition2 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ModuleNavigator::class,
                    definition = DefinitionFactory(10),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory2 = SingleDefinitions.create(definition2, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2).onOptions(null)

                // ListingUseCase takes its body from FeatureDefinitionFactory(22). Branch 28 uses
                // numbers 0 to 8 of the same class, and no other shown branch uses 22.
                val definition3 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ListingUseCase::class,
                    definition = FeatureDefinitionFactory(22),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory3 = SingleDefinitions.create(definition3, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                // ListingUseCase, a singleton, closes case 22 through SingleDefinitions.declare
                // after the eager check.
                SingleDefinitions.declare(module, factory3, null)

                return Unit
            }

            23 -> {
                // Returns a copy of the stats with launchCount one higher: a stats object with
                // launchCount 4 yields one with 5. Any other field is whatever copy carries over
                // when given only launchCount.
                val stats = p1 as ApplicationStats
                return stats.copy(launchCount = stats.launchCount + 1)
            }

            24 -> {
                val module = p1 as Module

                // Case 24 is the largest branch, with 42 singletons and no factories. Its bodies
                // come from DefinitionFactory, KoinDefinitions and ServiceDefinitions, plus one
                // StatsServiceFactory instance. Entries backed by DefinitionFactory end with
                // onOptions(null), and those backed by KoinDefinitions or ServiceDefinitions end
                // with a bare KoinDefinition.
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppNavigator::class,
                    definition = DefinitionFactory(18),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory = SingleDefinitions.create(definition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory).onOptions(null)

                val definition1 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ScreenNavigator::class,
                    definition = DefinitionFactory(19),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory1 = SingleDefinitions.create(definition1, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1).onOptions(null)

                val definition2 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DeepLinkResolver::class,
                    definition = DefinitionFactory(20),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory2 = SingleDefinitions.create(definition2, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2).onOptions(null)

                val definition3 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = EmptyMarker::class,
                    definition = DefinitionFactory(21),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory3 = SingleDefinitions.create(definition3, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                KoinDefinition(module, factory3).onOptions(null)

                val definition4 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppInfoHolder::class,
                    definition = DefinitionFactory(22),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory4 = SingleDefinitions.create(definition4, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                KoinDefinition(module, factory4).onOptions(null)

                val definition5 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ValvotraFirebaseMessagingService::class,
                    definition = DefinitionFactory(23),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory5 = SingleDefinitions.create(definition5, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                KoinDefinition(module, factory5).onOptions(null)

                // KoinDefinitions numbers are spread through this branch out of numeric order.
                // They run 22, 14, 23 to 29, 12, 13, 15 to 17, 18 to 20, then 21. Finding an entry
                // by its number therefore means searching the branch, not counting positions.
                val definition6 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppNavigatorDelegate::class,
                    definition = KoinDefinitions(22),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory6 = SingleDefinitions.create(definition6, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory6)
                }
                KoinDefinition(module, factory6)

                val definition7 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DeeplinkDestinationResolver::class,
                    definition = DefinitionFactory(24),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory7 = SingleDefinitions.create(definition7, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory7)
                }
                KoinDefinition(module, factory7).onOptions(null)

                // The AppsFlyer SDK's DeepLinkListener and AppsFlyerConversionListener interfaces
                // are bound as root singletons. Any lookup by either interface type returns the
                // one instance built from KoinDefinitions 14 or 23.
                val definition8 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DeepLinkListener::class,
                    definition = KoinDefinitions(14),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory8 = SingleDefinitions.create(definition8, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory8)
                }
                KoinDefinition(module, factory8)

                val definition9 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppsFlyerConversionListener::class,
                    definition = KoinDefinitions(23),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory9 = SingleDefinitions.create(definition9, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory9)
                }
                KoinDefinition(module, factory9)

                val definition10 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ActivityNavigator::class,
                    definition = KoinDefinitions(24),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory10 = SingleDefinitions.create(definition10, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory10)
                }
                KoinDefinition(module, factory10)

                val definition11 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppContextHolder::class,
                    definition = KoinDefinitions(25),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory11 = SingleDefinitions.create(definition11, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory11)
                }
                KoinDefinition(module, factory11)

                val definition12 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ContentMarker::class,
                    definition = KoinDefinitions(26),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory12 = SingleDefinitions.create(definition12, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory12)
                }
                KoinDefinition(module, factory12)

                val definition13 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DestinationHandler::class,
                    definition = KoinDefinitions(27),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory13 = SingleDefinitions.create(definition13, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory13)
                }
                KoinDefinition(module, factory13)

                val definition14 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppStoreNavigator::class,
                    definition = KoinDefinitions(28),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory14 = SingleDefinitions.create(definition14, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory14)
                }
                KoinDefinition(module, factory14)

                val definition15 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppNavigatorHolder::class,
                    definition = KoinDefinitions(29),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory15 = SingleDefinitions.create(definition15, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory15)
                }
                KoinDefinition(module, factory15)

                // JalreNoStateProvider resumes the DefinitionFactory sequence with 25 and so ends
                // with onOptions(null), unlike the KoinDefinitions entries just before it.
                val definition16 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = JalreNoStateProvider::class,
                    definition = DefinitionFactory(25),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory16 = SingleDefinitions.create(definition16, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory16)
                }
                KoinDefinition(module, factory16).onOptions(null)

                // ServiceDefinitions 0 to 8 back the run from NotificationsChecker to
                // AnalyticsPropertiesTracker, in order. Like the KoinDefinitions entries, each
                // ends with a bare KoinDefinition.
                val definition17 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = NotificationsChecker::class,
                    definition = ServiceDefinitions(0),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory17 = SingleDefinitions.create(definition17, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory17)
                }
                KoinDefinition(module, factory17)

                val definition18 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppNotificationSettingsIntentFactory::class,
                    definition = ServiceDefinitions(1),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory18 = SingleDefinitions.create(definition18, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory18)
                }
                KoinDefinition(module, factory18)

                val definition19 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ApplicationDetailsSettingsIntentFactory::class,
                    definition = ServiceDefinitions(2),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory19 = SingleDefinitions.create(definition19, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory19)
                }
                KoinDefinition(module, factory19)

                val definition20 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CheckoutApi::class,
                    definition = ServiceDefinitions(3),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory20 = SingleDefinitions.create(definition20, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory20)
                }
                KoinDefinition(module, factory20)

                val definition21 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = InvalidateAppLanguageUseCase::class,
                    definition = ServiceDefinitions(4),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory21 = SingleDefinitions.create(definition21, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory21)
                }
                KoinDefinition(module, factory21)

                val definition22 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppConfigurator::class,
                    definition = ServiceDefinitions(5),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory22 = SingleDefinitions.create(definition22, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory22)
                }
                KoinDefinition(module, factory22)

                val definition23 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppLogger::class,
                    definition = ServiceDefinitions(6),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory23 = SingleDefinitions.create(definition23, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory23)
                }
                KoinDefinition(module, factory23)

                val definition24 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppContextWrapper::class,
                    definition = ServiceDefinitions(7),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory24 = SingleDefinitions.create(definition24, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory24)
                }
                KoinDefinition(module, factory24)

                val definition25 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AnalyticsPropertiesTracker::class,
                    definition = ServiceDefinitions(8),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory25 = SingleDefinitions.create(definition25, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory25)
                }
                KoinDefinition(module, factory25)

                // CheckoutFeatureFlags and StateHolder use KoinDefinitions 12 and 13, which come
                // after 14 to 29 in this branch.
                val definition26 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CheckoutFeatureFlags::class,
                    definition = KoinDefinitions(12),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory26 = SingleDefinitions.create(definition26, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory26)
                }
                KoinDefinition(module, factory26)

                val definition27 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = StateHolder::class,
                    definition = KoinDefinitions(13),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory27 = SingleDefinitions.create(definition27, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory27)
                }
                KoinDefinition(module, factory27)

                val definition28 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SessionTokensRepository::class,
                    definition = KoinDefinitions(15),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory28 = SingleDefinitions.create(definition28, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory28)
                }
                KoinDefinition(module, factory28)

                val definition29 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ProtocolNegotiator::class,
                    definition = KoinDefinitions(16),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory29 = SingleDefinitions.create(definition29, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory29)
                }
                KoinDefinition(module, factory29)

                val definition30 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = PushRegistrationListener::class,
                    definition = KoinDefinitions(17),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory30 = SingleDefinitions.create(definition30, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory30)
                }
                KoinDefinition(module, factory30)

                // CyraVanConfigurator takes DefinitionFactory(26). The entries after it go back to
                // 13 to 17 of the same class, another spot where number order and registration
                // order differ.
                val definition31 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CyraVanConfigurator::class,
                    definition = DefinitionFactory(26),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory31 = SingleDefinitions.create(definition31, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory31)
                }
                KoinDefinition(module, factory31).onOptions(null)

                val definition32 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ImageLoaderConfig::class,
                    definition = DefinitionFactory(13),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory32 = SingleDefinitions.create(definition32, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory32)
                }
                KoinDefinition(module, factory32).onOptions(null)

                val definition33 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RetailConfiguratorHolder::class,
                    definition = DefinitionFactory(14),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory33 = SingleDefinitions.create(definition33, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory33)
                }
                KoinDefinition(module, factory33).onOptions(null)

                val definition34 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppearanceModeHolder::class,
                    definition = DefinitionFactory(15),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory34 = SingleDefinitions.create(definition34, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory34)
                }
                KoinDefinition(module, factory34).onOptions(null)

                val definition35 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DeeplinkRouter::class,
                    definition = DefinitionFactory(16),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory35 = SingleDefinitions.create(definition35, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory35)
                }
                KoinDefinition(module, factory35).onOptions(null)

                val definition36 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DeeplinkParser::class,
                    definition = KoinDefinitions(18),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory36 = SingleDefinitions.create(definition36, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory36)
                }
                KoinDefinition(module, factory36)

                val definition37 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DeeplinkBuilder::class,
                    definition = KoinDefinitions(19),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory37 = SingleDefinitions.create(definition37, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory37)
                }
                KoinDefinition(module, factory37)

                val definition38 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = Marker2::class,
                    definition = KoinDefinitions(20),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory38 = SingleDefinitions.create(definition38, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory38)
                }
                KoinDefinition(module, factory38)

                val definition39 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetSyneriseUUIDUseCase::class,
                    definition = DefinitionFactory(17),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory39 = SingleDefinitions.create(definition39, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory39)
                }
                KoinDefinition(module, factory39).onOptions(null)

                val definition40 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = OneLinkUrlMatcher::class,
                    definition = KoinDefinitions(21),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory40 = SingleDefinitions.create(definition40, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory40)
                }
                KoinDefinition(module, factory40)

                // AppLanguageUpdater is the only entry in the file whose factory object takes no
                // number: a new StatsServiceFactory() is its whole body.
                val definition41 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppLanguageUpdater::class,
                    definition = StatsServiceFactory(),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory41 = SingleDefinitions.create(definition41, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory41)
                }
                // The branch's final singleton closes through SingleDefinitions.declare, after 41
                // entries that each end with a KoinDefinition.
                SingleDefinitions.declare(module, factory41, null)

                return Unit
            }

            25 -> {
                val module = p1 as Module

                // This singleton is keyed by the raw List class. Koin matches definitions by
                // class, and type arguments are erased, so any root-scope lookup of a List type
                // without a qualifier resolves to this one instance whatever element type the
                // caller expects. A second unqualified List definition would collide with it.
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = List::class,
                    definition = ServiceDefinitions(9),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory = SingleDefinitions.create(definition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)

                // The rest of case 25 registers ServiceSetup, PushRegistrationHandler,
                // TrackingService, IntegrationService and ServiceConfiguration, from
                // ServiceDefinitions 10 to 14 in order.
                val definition1 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ServiceSetup::class,
                    definition = ServiceDefinitions(10),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory1 = SingleDefinitions.create(definition1, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)

                val definition2 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = PushRegistrationHandler::class,
                    definition = ServiceDefinitions(11),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory2 = SingleDefinitions.create(definition2, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)

                val definition3 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = TrackingService::class,
                    definition = ServiceDefinitions(12),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory3 = SingleDefinitions.create(definition3, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                KoinDefinition(module, factory3)

                val definition4 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = IntegrationService::class,
                    definition = ServiceDefinitions(13),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory4 = SingleDefinitions.create(definition4, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                KoinDefinition(module, factory4)

                val definition5 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ServiceConfiguration::class,
                    definition = ServiceDefinitions(14),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory5 = SingleDefinitions.create(definition5, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                KoinDefinition(module, factory5)

                // Case 25 uses neither onOptions nor declare. All six entries end with a bare
                // KoinDefinition.
                return Unit
            }

            26 -> {
                val module = p1 as Module

                // Case 26 registers three singletons, NotificationChannels,
                // NotificationChannelFactory and AppContextWrapperHolder, from ServiceDefinitions
                // 15 to 17. Each ends with a bare KoinDefinition.
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = NotificationChannels::class,
                    definition = ServiceDefinitions(15),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory = SingleDefinitions.create(definition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)

                val definition1 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = NotificationChannelFactory::class,
                    definition = ServiceDefinitions(16),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory1 = SingleDefinitions.create(definition1, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)

                val definition2 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppContextWrapperHolder::class,
                    definition = ServiceDefinitions(17),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory2 = SingleDefinitions.create(definition2, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)

                return Unit
            }

            27 -> {
                val module = p1 as Module

                // Case 27 registers CmsContentRepository and CmsRepositoryProvider as singletons
                // from DefinitionFactory 27 and 28. The provider closes the branch through
                // declare.
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CmsContentRepository::class,
                    definition = DefinitionFactory(27),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory = SingleDefinitions.create(definition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory).onOptions(null)

                val definition1 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = CmsRepositoryProvider::class,
                    definition = DefinitionFactory(28),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory1 = SingleDefinitions.create(definition1, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                SingleDefinitions.declare(module, factory1, null)

                return Unit
            }

            28 -> {
                val module = p1 as Module

                // Case 28 registers ten market-related singletons. The first nine take
                // FeatureDefinitionFactory 0 to 8 in registration order, each ending with
                // onOptions(null).
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = AppConfigRepository::class,
                    definition = FeatureDefinitionFactory(0),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory = SingleDefinitions.create(definition, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory).onOptions(null)

                val definition1 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = MarketsRepository::class,
                    definition = FeatureDefinitionFactory(1),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory1 = SingleDefinitions.create(definition1, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1).onOptions(null)

                val definition2 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SelectedMarketRepository::class,
                    definition = FeatureDefinitionFactory(2),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory2 = SingleDefinitions.create(definition2, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2).onOptions(null)

                val definition3 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SelectedMarketLocalRepository::class,
                    definition = FeatureDefinitionFactory(3),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory3 = SingleDefinitions.create(definition3, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                KoinDefinition(module, factory3).onOptions(null)

                val definition4 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DefaultClientCategoryRepository::class,
                    definition = FeatureDefinitionFactory(4),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory4 = SingleDefinitions.create(definition4, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                KoinDefinition(module, factory4).onOptions(null)

                val definition5 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DefaultClientCategoryLocalRepository::class,
                    definition = FeatureDefinitionFactory(5),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory5 = SingleDefinitions.create(definition5, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                KoinDefinition(module, factory5).onOptions(null)

                val definition6 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = GetSelectedMarketUseCase::class,
                    definition = FeatureDefinitionFactory(6),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory6 = SingleDefinitions.create(definition6, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory6)
                }
                KoinDefinition(module, factory6).onOptions(null)

                val definition7 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = UpdateMarketSearchHistoryUseCase::class,
                    definition = FeatureDefinitionFactory(7),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory7 = SingleDefinitions.create(definition7, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory7)
                }
                KoinDefinition(module, factory7).onOptions(null)

                val definition8 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = RefreshSelectedMarketUseCase::class,
                    definition = FeatureDefinitionFactory(8),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory8 = SingleDefinitions.create(definition8, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory8)
                }
                KoinDefinition(module, factory8).onOptions(null)

                // SelectedMarketRepositoryHolder switches to DefinitionFactory(29), the highest
                // DefinitionFactory number used in the file, and closes the branch through
                // declare.
                val definition9 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = SelectedMarketRepositoryHolder::class,
                    definition = DefinitionFactory(29),
                    kind = Kind.Singleton,
                    secondaryTypes = EmptyItems,
                )
                val factory9 = SingleDefinitions.create(definition9, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory9)
                }
                SingleDefinitions.declare(module, factory9, null)

                return Unit
            }

            else -> {
                // Any id without its own branch lands here, including negative ids and ids above
                // 28. The argument must be a String; it is only cast, and Unit comes back. A null
                // or non-String argument throws before anything is returned.
                p1 as String
                return Unit
            }
        }
    }
}
