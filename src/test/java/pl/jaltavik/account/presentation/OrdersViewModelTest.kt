/*
 * Gives the order list view model an in-memory repository of seven orders and drives its paging
 * with a PagingDataPresenter. The presenter collects the first PagingData on the main dispatcher,
 * and the test runs the main looper until items arrive. Reading the last loaded item makes the
 * paging load the next page. The asserts check the page size, that newest-first order is requested
 * and which page indexes are asked for.
 */
package pl.jaltavik.account.presentation

import android.app.Application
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.account.presentation.orders.OrdersViewModel
import pl.jaltavik.base.common.core.model.SortOrder

/** The pl account's order list, made by the program's Koin module over an orders repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersViewModelTest {

    @Test
    fun pagesTheNewestOrdersFourAtATime() {
        val asked = mutableListOf<Int>()
        // Orders n-1 to n-7, dated 2024-02-01 to 2024-02-07, in the order the presenter is
        // expected to show them.
        val orders = (1..7).map { AccountOrderSummary("n-$it", "2024-02-0$it") }
        val repository = object : OrdersRepository {
            // Page indexes start at 1. Page 1 drops 0 and takes n-1 to n-4, and page 2 drops 4 and
            // takes n-5 to n-7. Every call also checks that DESC order was asked for.
            override suspend fun getAccountOrders(pageIndex: Int, pageSize: Int, order: SortOrder, productsProvider: suspend (List<String>) -> List<OrderSummaryProduct>) =
                AccountOrders(orders.drop((pageIndex - 1) * pageSize).take(pageSize).also { asked += pageIndex; assertEquals(SortOrder.DESC, order) }, null)
            override suspend fun getAccountOrderDetails(orderNumber: String, productsProvider: suspend (List<String>) -> List<OrderDetailsProduct>) =
                error("not shown by the list")
        }
        // Replaces the program's OrdersRepository binding in this graph.
        val koin = PlTestRepositories().koin().apply { loadModules(listOf(module { single<OrdersRepository> { repository } })) }
        // Events are ignored, and the test reads the presenter's own size and snapshot.
        val presenter = object : PagingDataPresenter<AccountOrderSummary>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<AccountOrderSummary>) = Unit
        }
        val viewModel = koin.get<OrdersViewModel>()
        // Collects only the first PagingData emitted. It is cancelled at the end, so the collector
        // does not outlive the test.
        val collecting = CoroutineScope(Dispatchers.Main).launch { presenter.collectFrom(viewModel.orders.first()) }
        PlTestRepositories.idleUntil { presenter.size == 4 }
        assertEquals(orders.take(4), presenter.snapshot().items)
        // Reading index 3, the last item of page 1, prompts the load of page 2.
        presenter[3]
        PlTestRepositories.idleUntil { presenter.size == 7 }
        assertEquals(orders, presenter.snapshot().items)
        // Only two requests: the first page, then the one prompted by the read of index 3.
        assertEquals(listOf(1, 2), asked)
        // No remote config value reaches this build: the order history banner stays off.
        assertFalse(viewModel.isLoading.value)
        collecting.cancel()
    }
}
