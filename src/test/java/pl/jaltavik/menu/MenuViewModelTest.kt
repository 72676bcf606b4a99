package pl.jaltavik.menu

import android.app.Application
import bv.LoadRemoteCustomerFavorites
import cu.GetFavoritesCount
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.binds
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.data.proto.CartDataStore
import pl.jaltavik.menu.presentation.MenuCountersState
import pl.jaltavik.menu.presentation.MenuViewModel
import sp.CartRepository

/** The menu's badges, made by the program's Koin module over in-memory favourites and a cart that stores its count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuViewModelTest {

    private class Shop(val favorites: MutableStateFlow<Int>, val cartCount: Int) :
        GetFavoritesCount, LoadRemoteCustomerFavorites, CartRepository {
        lateinit var cartDataStore: CartDataStore
        override fun getFavoritesCount() = favorites
        override suspend fun loadRemoteCustomerFavorites() {
            favorites.value = 2
        }
        override suspend fun loadCartProductsCount() = cartDataStore.saveCartProductsCount(cartCount)
    }

    @Test
    fun menuShowsTheLoadedFavoritesAndCartCounts() {
        val shop = Shop(MutableStateFlow(0), cartCount = 3)
        val koin = PlTestRepositories().koin().apply {
            loadModules(listOf(module { single { shop } binds arrayOf(GetFavoritesCount::class, LoadRemoteCustomerFavorites::class, CartRepository::class) }))
        }
        shop.cartDataStore = koin.get()
        val viewModel = koin.get<MenuViewModel>()
        PlTestRepositories.idleUntil { viewModel.menuCountersState.value == MenuCountersState(2, 3) }
        assertEquals(MenuCountersState(favoritesCount = 2, cartProductsCount = 3), viewModel.menuCountersState.value)
        shop.favorites.value = 5
        PlTestRepositories.idleUntil { viewModel.menuCountersState.value.favoritesCount == 5 }
        assertEquals(5, viewModel.menuCountersState.value.favoritesCount)
    }
}
