/*
 * Checks the track-order, profile and orders-and-returns view models, each built from
 * PlTestRepositories' Koin graph with its screen arguments in a SavedStateHandle. The orders test
 * uses a repository that throws while offline is true, so the first load ends in a
 * LoadState.Error. Clearing the flag and calling retry then loads four orders. Reading the last
 * loaded item brings in the remaining two.
 */
package pl.jaltavik.account.presentation

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import data.OrdersRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ordermodel.AccountOrderSummary
import ordermodel.AccountOrders
import ordermodel.OrderDetailsProduct
import ordermodel.OrderSummaryProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.account.presentation.ordersandreturns.OrdersAndReturnsViewModel
import pl.jaltavik.account.presentation.trackorder.TrackOrderViewModel
import pl.jaltavik.account.presentation.yourprofile.YourProfileViewModel
import pl.jaltavik.base.common.core.model.SortOrder
import pl.jaltavik.base.common.core.model.WebStore

/** The profile and order screens' view models, made by the program's Koin module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileAndOrderViewModelsTest {

    @Test
    fun trackOrderOpensTheTrackingPageOfTheDeliveryCountryStore() {
        // hu_HU selects WebStore.HU, and orderId 42 goes into the tracking query after the store
        // URL.
        val viewModel = PlTestRepositories("hu_HU").koin().get<TrackOrderViewModel> {
            parametersOf(SavedStateHandle(mapOf("orderId" to "42")))
        }
        PlTestRepositories.idleUntil { viewModel.trackingUrl.value != null }
        assertEquals(
            WebStore.HU.websiteStoreDetails.url + "/package-tracking?order=42&web_view=mobile_app",
            viewModel.trackingUrl.value,
        )
    }

    @Test
    fun profileShowsTheProfileOfTheScreenArguments() {
        // profileId is read straight from the arguments, so no looper run is needed.
        val viewModel = PlTestRepositories().koin().get<YourProfileViewModel> {
            parametersOf(SavedStateHandle(mapOf("profileId" to "p-9")))
        }
        assertEquals("p-9", viewModel.profileId)
    }

    @Test
    fun ordersAndReturnsPageTheNewestOrdersFourAtATime() {
        val asked = mutableListOf<Int>()
        // Six orders: page 1 holds o-1 to o-4 and page 2 holds o-5 and o-6.
        val orders = (1..6).map { AccountOrderSummary("o-$it", "2024-01-0$it") }
        // Read on every call, so changing it only affects loads that start later.
        var offline = true
        val repository = object : OrdersRepository {
            // While offline, the call throws before recording its page index, so the failed first
            // try leaves no entry in asked.
            override suspend fun getAccountOrders(pageIndex: Int, pageSize: Int, order: SortOrder, productsProvider: suspend (List<String>) -> List<OrderSummaryProduct>) =
                if (offline) error("offline") else AccountOrders(orders.drop((pageIndex - 1) * pageSize).take(pageSize).also { asked += pageIndex; assertEquals(SortOrder.DESC, order) }, null)
            override suspend fun getAccountOrderDetails(orderNumber: String, productsProvider: suspend (List<String>) -> List<OrderDetailsProduct>) =
                error("not shown by the list")
        }
        val koin = PlTestRepositories().koin().apply { loadModules(listOf(module { single<OrdersRepository> { repository } })) }
        val presenter = object : PagingDataPresenter<AccountOrderSummary>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<AccountOrderSummary>) = Unit
        }
        val viewModel = koin.get<OrdersAndReturnsViewModel>()
        val collecting = CoroutineScope(Dispatchers.Main).launch { presenter.collectFrom(viewModel.pagedOrders.first()) }
        // A failed first page shows as an error that the list's retry loads again.
        PlTestRepositories.idleUntil { presenter.loadStateFlow.value?.refresh is LoadState.Error }
        // The failed refresh loaded nothing, so the list is empty.
        assertTrue(presenter.loadStateFlow.value?.refresh is LoadState.Error && presenter.size == 0)
        offline = false
        // Runs after offline is cleared, so the repeated first page succeeds.
        presenter.retry()
        PlTestRepositories.idleUntil { presenter.size == 4 }
        assertEquals(orders.take(4), presenter.snapshot().items)
        // Index 3 is the last item of page 1, so reading it prompts page 2.
        presenter[3]
        PlTestRepositories.idleUntil { presenter.size == 6 }
        assertEquals(orders, presenter.snapshot().items)
        // Page 1 appears once, counting only the successful try.
        assertEquals(listOf(1, 2), asked)
        // Stops the collector on Dispatchers.Main so it does not run past the test.
        collecting.cancel()
    }
}
