/*
 * Holds the state of an account menu section and reacts to its intents. sectionState starts from
 * the args, and Refresh replaces only its items. Refresh runs under launchWithLoading with
 * discountVisible as the loading flag. For discount sections, items with a DiscountDetailsAction
 * are first filtered by push eligibility, and item clicks go to the navigator.
 */
package feature.account.section

import app.account.AccountMenuSection
import app.account.AccountMenuSectionItem
import app.account.DiscountDetailsAction
import app.account.DiscountsAction
import discount3.PushDiscountEligibility
import app.coroutine.BaseViewModel
import app.navigation6.CityComponentType
import app.navigation6.CompositeNavigator
import com.valvotra.modivoapp.feature.account.section.AccountMenuSectionArgs
import feature.account.mapper.toScreenState
import kotlinx.coroutines.flow.MutableStateFlow

class AccountMenuSectionViewModel(
    val args: AccountMenuSectionArgs,
    val moduleNavigator: CompositeNavigator,
    private val shouldShowDiscountItemUseCase: PushDiscountEligibility
) : BaseViewModel() {

    val discountVisible = MutableStateFlow(false)
    /**
     * The initial id, title and items come from the args, and Refresh later copies in new items
     * while keeping the id and title.
     */
    val sectionState = MutableStateFlow(args.toScreenState())

    // items with a discount action stay only when the use case allows showing that discount
    private suspend fun loadItems(section: DiscountsAction): List<AccountMenuSectionItem> {
        // filter is inline, so the suspend eligibility check runs for each matching item in turn.
        // For example, of three items where one has an ineligible DiscountDetailsAction, two
        // remain.
        return section.descriptor.items
            .filter {
                val action = it.action
                if (
                    action is DiscountDetailsAction
                ) shouldShowDiscountItemUseCase
                    .isPushDiscountEligible(action.discount)
                else true // always show
            }
    }

    fun handleIntent(intent: AccountMenuSectionIntent) {
        when (intent) {
            Refresh -> {
                // For a non-discount action, the descriptor is cast to AccountMenuSection and its
                // items are used unfiltered.
                launchWithLoading(
                    block = {
                        val action = args.action
                        val itemss = if (action is DiscountsAction) loadItems(action) else (action.descriptor as AccountMenuSection).items

                        sectionState.value = sectionState.value.copy(items = itemss)
                    },
                    onError = {},
                    loadingState = discountVisible
                )
            }

            is OnSectionItemClick -> {
                // Navigation uses the tapped item's own action together with CityComponentType.
                moduleNavigator.routeAccountDestination(intent.item.action, CityComponentType)
            }
        }
    }
}
