/*
 * Builds MenuViewModel from the program's Koin graph, wired to a LocalGraphql server that creates
 * guest cart g1 and returns it with two lines. Favourites are added through the graph's
 * AddProductToFavorites before and after the view model exists, and the test waits for the
 * counters to reflect each change. The cart count is the sum of item quantities, not the number of
 * lines.
 */
package pl.jaltavik.menu

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.LocalGraphql
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.menu.presentation.MenuCountersState
import pl.jaltavik.menu.presentation.MenuViewModel
import rs.AddProductToFavorites

/**
 * The menu's badges as the program makes them: the view model from its Koin module over the data module's
 * favourites (a guest's, on this device) and cart (counted from a local GraphQL server's cart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuViewModelTest {

    private val graphql = LocalGraphql().apply {
        replies["CreateEmptyCart"] = """{"data":{"createEmptyCart":"g1"}}"""
        // Quantities 2.0 and 1.0 make the expected cart count 3, although the cart has only two
        // lines.
        replies["GetCart"] = """{"data":{"cart":{"id":"g1","cart":{"items":[{"id":7,"product":{"quantity":2.0,"variant":{"id":"V1"}}},
                {"id":8,"product":{"quantity":1.0,"variant":{"id":"V2"}}}]}}}}"""
    }

    @After
    fun stop() = graphql.stop()

    @Test
    fun menuShowsTheStoredFavoritesAndTheCartCountAndFollowsNewFavorites() {
        // LocalGraphql builds on the graph that PlTestRepositories makes, so the cart calls reach
        // this server.
        val koin = graphql.koin { PlTestRepositories().koin() }
        val favorites = koin.get<AddProductToFavorites>()
        runBlocking { favorites.addProductToFavorites(listOf("P1", "P2")) }
        val viewModel = koin.get<MenuViewModel>()
        PlTestRepositories.idleUntil { viewModel.menuCountersState.value == MenuCountersState(2, 3) }
        assertEquals(MenuCountersState(favoritesCount = 2, cartProductsCount = 3), viewModel.menuCountersState.value)
        // Added after the view model exists, and the count rises to 3 without a new view model.
        runBlocking { favorites.addProductToFavorites(listOf("P3")) }
        PlTestRepositories.idleUntil { viewModel.menuCountersState.value.favoritesCount == 3 }
        assertEquals(3, viewModel.menuCountersState.value.favoritesCount)
    }
}
