/*
 * Builds the account screen from four concurrent loads: the account menu, the current user, the
 * login flag and the club state. When the view model's target is a nested screen, the matching
 * menu item is routed to directly and uiState is left untouched. Otherwise the menu tree is
 * filtered by login, card number and club status and stored with the loaded values. In the nested
 * case, a missing item or a logged-out user is logged and sends the user to startup.
 */
package app.account2

import app.logging.LogDispatcher
import app.promotions.PromotionsScreen
import app.actions2.LambdaDispatcher
import app.search.filter.ValueActionFunction
import app.ui.common.ClubStatusFilter
import account.screens.isMyDiscountsItem
import com.valvotra.modivoapp.feature.account.main.AccountTargetScreen
import com.valvotra.modivoapp.feature.account.main.AccountViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import app.jalreno.ClubStatus
import menutree.filterEachTree
import menutree.mapTree
import dalsabex.PushStatusMapper
import app.account.AccountRouting

class LoadScreenStateCoroutine(private val viewModel: AccountViewModel) {
  suspend fun run(scope: CoroutineScope) {
    // The four loads run concurrently and are awaited in order.
    val account = scope.async { LoadUserCoroutine(viewModel).run() }
    val user = scope.async { LoadSectionsCoroutine(viewModel).run() }
    val isLoggedIn = scope.async { ObserveLoginStateCoroutine(viewModel).run() }
    val clubState = scope.async { RefreshRateAppCoroutine(viewModel).run() }

    val accountMenu = account.await()
    val currentUser = user.await()
    val isUserLoggedIn = isLoggedIn.await()
    val jalreNoState = clubState.await()

    val target = viewModel.args.target
    val moduleNavigator = viewModel.moduleNavigator

    if (target is AccountTargetScreen.NestedScreen) {
      try {
        // Searches every item of every section after flattening them. With duplicate IDs the first
        // match wins, and no match throws through error().
        val nestedMenuAction =
          accountMenu.sections
            .flatMap { it.flattenItems() }
            .firstOrNull { it.id == target.itemId }
            ?: error("Account menu item with ID '${target.itemId}' not found")
        if (nestedMenuAction.isAvailableOnlyForLoggedInUser && !isUserLoggedIn) {
          error(
            "Action of account menu item with ID '${target.itemId}' " +
              "requires user to be logged in"
          )
        }
        // The promotions screen is shown through the navigator directly instead of going through
        // account routing.
        if (isMyDiscountsItem(nestedMenuAction)) {
           moduleNavigator.navigator.showScreen(PromotionsScreen())
        } else {
          moduleNavigator.routeAccountDestination(nestedMenuAction.action, AccountRouting.DEFAULT)
        }
      } catch (e: IllegalStateException) {
        LogDispatcher.e(throwable = e)
        moduleNavigator.openStartup()
      }
    } else {
      viewModel.uiState.update { state ->
        val userEmail = currentUser?.email
        val customerCardNumber = currentUser?.loyaltyCardNumber
        val cardNumberMapper = ValueActionFunction(customerCardNumber)
        // The steps run in this order: the login filter, then card-number mapping on each section
        // tree, then a second filter over the mapped trees.
        val expandedSections = accountMenu.sections
          .filterEachTree { section -> PushStatusMapper.isNotExpandable(section, isUserLoggedIn) }
          .map { section -> section.mapTree(cardNumberMapper) }
          .filterEachTree { section ->
            LambdaDispatcher.isNotExpandable(section)
          }
        val clubStatus = jalreNoState.status
        // For example, STANDARD or GOLD gives true, and null or any other status gives false.
        val isPremiumActive =
          clubStatus != null && (clubStatus == ClubStatus.STANDARD || clubStatus == ClubStatus.GOLD)
        state.copy(
          sections =
            expandedSections.filterEachTree { section ->
              ClubStatusFilter.isNotExpandable(
                section = section,
                isLogged = isUserLoggedIn,
                isPremium = isPremiumActive,
                clubStatus = clubStatus,
              )
            },
          isUserLoggedIn = isUserLoggedIn,
          userEmail = userEmail,
          isLoading = false,
          jalreNoState = jalreNoState,
        )
      }
    }
  }
}
