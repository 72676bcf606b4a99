/*
 * Dispatches one call on kind to a small action against target. Most kinds build Koin parameters
 * from a screen's args. Others send a back intent, post a cart event, start a product load, count
 * paged items, refresh recent searches or update a clickable node's indication. Each branch casts
 * target to the type it expects, so a mismatched kind and target fail with ClassCastException.
 * Branches that only act return Unit.
 */
package app.pickup.support

import androidx.compose.foundation.LocalIndication
import cart.CartEvents
import app.cart3.CartViewModel
import catalog.CategoryId
import categories2.BackIntent
import categories2.CategoriesScreen
import categories2.CategoriesViewModel
import app.screens2.CheckoutSummaryScreen
import clickable.ClickableNode
import clickable.IndicationFactory
import app.colorfilter.ColorFilterScreen
import contextsupport.ContextParameters
import coroutinesupport.launchCatching
import app.address.Deeplink
import deeplinks.UnsupportedDeeplink
import filters.FiltersScreen
import flows.StateConversions
import flows.StateSource
import elverix.ForcedConfigUpdateScreen
import elverix.ElveRixScreen
import checkout.instore.InstorePointsScreen
import nodes.CompositionLocals
import account.notifications.AccountNotificationPreferencesViewModel
import notificationpreferences.NotificationPreferencesBackIntent
import onboarding.appearance.OnboardingWelcomeScreen
import org.koin.core.parameter.parametersOf
import paging.PagedItems
import preconditions.Preconditions
import app.productdetails2.ProductPageViewModel
import productphoto.ProductPhotoBackIntent
import app.product.gallery.ProductPhotoFullScreenScreen
import productphotoviewer.ProductPhotoViewModel
import app.notification.PromotionDetailsScreen
import app.data.repository.RecentlySearchedRepository
import recentsearchmapping.toEntityKey
import recentsearchmodel.DeeplinkRecentSearch
import recentsearchmodel.QueryRecentSearch
import recentsearchmodel.RecentSearchItem
import search.SearchIntent
import app.cms.ui.SearchScreen
import app.cms.ui.SearchViewModel
import storedetails.StoreDetailsScreen

// Holds one of several small lambdas; kind selects which one runs on target.
public class ScreenLambda(public final val target: Any?, public final val kind: Int) : () -> Any? {
    public override operator fun invoke(): Any? {
        when (kind) {
            // Wraps the view model's app context in ContextParameters.
            0 -> {
                val viewModel = target as PickupPointsViewModel
                return ContextParameters.of(viewModel.appContext.context)
            }
            // Kinds 1, 3, 7, 8, 9, 12, 13 and 17 to 20, and the else branch, all wrap the screen's
            // args with parametersOf.
            1 -> {
                val screen = target as CategoriesScreen
                return parametersOf(screen.args)
            }
            // Kinds 2, 5, 14 and 21 each send a back intent to their view model's handleIntent.
            2 -> {
                val viewModel = target as CategoriesViewModel
                viewModel.handleIntent(BackIntent)
                return Unit
            }
            3 -> {
                val screen = target as StoreDetailsScreen
                return parametersOf(screen.args)
            }
            4 -> {
                val node = target as ClickableNode
                // Reads LocalIndication at the node. A null value is passed to
                // throwIllegalArgument, whose message says only IndicationNodeFactory instances
                // are supported.
                val indicationFactory = CompositionLocals.currentValueOf(node, LocalIndication) as IndicationFactory?
                if (indicationFactory !is IndicationFactory) {
                    Preconditions.throwIllegalArgument(
                        "clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: "
                            + indicationFactory
                    )
                }
                val oldValue = node.indicationFactory
                node.indicationFactory = indicationFactory
                // A first assignment, where oldValue is null, or an unchanged factory leaves the
                // indication as it is. Only a change from an existing factory replaces it.
                if (oldValue != null && indicationFactory != oldValue) {
                    val indicationNode = node.indicationNode
                    // When no node exists and indication is deferred, only the field is updated
                    // and nothing is recreated.
                    if (indicationNode != null || !node.deferIndication) {
                        if (indicationNode != null) {
                            node.removeDelegate(indicationNode)
                        }
                        // The old node is detached as a delegate and the field is cleared before
                        // recreateIndication runs.
                        node.indicationNode = null
                        node.recreateIndication()
                    }
                }
                return Unit
            }
            5 -> {
                val viewModel = target as AccountNotificationPreferencesViewModel
                viewModel.handleIntent(NotificationPreferencesBackIntent)
                return Unit
            }
            6 -> {
                val viewModel = target as CartViewModel
                // Posts a cart-loaded event on the view model's events.
                viewModel.events.post(CartEvents.cartLoaded())
                return Unit
            }
            7 -> {
                val screen = target as CheckoutSummaryScreen
                return parametersOf(screen.args)
            }
            8 -> {
                val screen = target as ColorFilterScreen
                return parametersOf(screen.args)
            }
            9 -> {
                val screen = target as PromotionDetailsScreen
                return parametersOf(screen.args)
            }
            10 -> {
                val source = target as StateSource
                // Converts the source's current state through StateConversions.
                return StateConversions.convert(source.state())
            }
            11 -> {
                val viewModel = target as ProductPageViewModel
                // Starts loadProduct(true) in the view model's scope and returns without waiting.
                // Failures go to onLoadError.
                launchCatching(
                    viewModel,
                    block = { viewModel.loadProduct(true) },
                    onError = { viewModel.onLoadError(it) },
                )
                return Unit
            }
            12 -> {
                val screen = target as FiltersScreen
                return parametersOf(screen.args)
            }
            13 -> {
                val screen = target as SearchScreen
                return parametersOf(screen.args)
            }
            14 -> {
                val viewModel = target as SearchViewModel
                viewModel.handleIntent(SearchIntent.BackPressed)
                return Unit
            }
            15 -> {
                val pagedItems = target as PagedItems
                // Returns the number of paged items loaded so far.
                return pagedItems.items.size
            }
            16 -> {
                val repository = target as RecentlySearchedRepository
                // Maps every stored row by its type. Any type other than QUERY or DEEPLINK throws
                // IllegalArgumentException naming that type, which stops the branch before any row
                // is deleted.
                val items = repository.queries.selectAll().executeAsList().map { entity ->
                    when (entity.type) {
                        "QUERY" -> QueryRecentSearch(entity.label, entity.itemValue, CategoryId(entity.categoryId))
                        "DEEPLINK" -> DeeplinkRecentSearch(CategoryId(entity.categoryId), entity.label, Deeplink(entity.itemValue))
                        else -> throw IllegalArgumentException("No mapper for: %s".format(entity.type))
                    }
                }
                // Deeplinks that no longer resolve are removed from storage and from the cache.
                val invalidItems: List<RecentSearchItem> = items
                    .filterIsInstance<DeeplinkRecentSearch>()
                    .filter { repository.deeplinkParser.parse(it.deeplink) is UnsupportedDeeplink }
                // Deletes each unsupported deeplink row by the entity key derived from it.
                for (item in invalidItems) {
                    repository.queries.delete(toEntityKey(item as DeeplinkRecentSearch))
                }
                val validItems = items.toMutableList()
                // Removal compares by equality. Example: 5 rows with 2 unsupported deeplinks give
                // 2 deletes and 3 items cached and returned.
                validItems.removeIf { invalidItems.contains(it) }
                // The cache and the return value below both hold only the valid items.
                repository.cachedItems = validItems.toMutableList()
                return validItems
            }
            17 -> {
                val screen = target as InstorePointsScreen
                return parametersOf(screen.args)
            }
            18 -> {
                val screen = target as ForcedConfigUpdateScreen
                return parametersOf(screen.args)
            }
            19 -> {
                val screen = target as ElveRixScreen
                return parametersOf(screen.args)
            }
            20 -> {
                val screen = target as ProductPhotoFullScreenScreen
                return parametersOf(screen.args)
            }
            21 -> {
                val viewModel = target as ProductPhotoViewModel
                viewModel.handleIntent(ProductPhotoBackIntent)
                return Unit
            }
            else -> {
                // Any kind outside 0 to 21 lands here and is treated as the onboarding welcome
                // screen.
                val screen = target as OnboardingWelcomeScreen
                return parametersOf(screen.args)
            }
        }
    }
}
