/*
 * Exercises `BottomBarPanelViewModel` without composing it, reading `itemsState` and
 * `selectedIndexState` directly. The first test builds its own Koin graph over an in-memory
 * database and a backend with no server. The others start `KoinSetup` against a local HTTP server
 * whose handler picks replies by path, by auth header or by a flag the test flips. `program`
 * starts the graph, optionally saves session tokens, and sends `InitItemIntent(HOME)`. Calling it
 * twice with `stopKoin` in between models two runs of the program, the second seeing what the
 * first stored.
 */
package app.menu

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.cart5.CartNetwork
import app.context.NotificationsChecker
import app.data.repository.SettingsCache
import app.flag.FlagHolder
import app.network.GetOrInitAppStatsUseCase
import appcontext.AppContextWrapper
import app.cart5.CartRepository
import app.cart6.AddToCartUseCase
import app.cart6.ClearCartUseCase
import app.data.repository.CartQuantityPreference
import app.data.repository.DefaultMarketCodePreference
import app.data.repository.FavouriteProductRepository
import app.data.repository.PreferencesRepository
import app.data.repository.SessionTokensCache
import app.data.repository.UserCache
import app.database.AppConfig
import app.favourites.FavouriteProductIdStore
import app.feature.di.ApplicationModule
import app.network.AppConfigNetwork
import app.network.HttpClientHolder
import app.pricing.ProductId
import app.repo.DataRepository
import app.repo.MarketsHolder
import bff.calling
import bff.localBff
import bff.programMoshi
import bff.pointBffAt
import bff.reply
import cart.CartComponentViewModel
import cart.CartComponentViewModelArgs
import cart.analytics.CartEventPublisher
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import java.net.InetSocketAddress
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.market.SessionTokensItem
import parcel.AppNavigator
import signout.SessionTokensRepository
import pl.jaltavik.PlTestRepositories.Companion.idleUntil

/**
 * The bottom bar as Koin builds it: its badges follow the favourites and the cart, and a tab that
 * needs a session opens the login instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomBarPanelViewModelTest {

    @After
    fun tearDown() {
        // Each test starts Koin, so it must be stopped before the next one can start.
        stopKoin()
    }

    @Test
    fun badgesFollowFavouritesAndCartAndFavouritesWithoutSessionOpenTheLogin() {
        val application = RuntimeEnvironment.getApplication()
        val opened = mutableListOf<Pair<String, Any?>>()
        // Every navigator call is recorded as its method name and first argument, or null when
        // there is none.
        val navigator = calling<AppNavigator> { method, args ->
            opened += method.name to args.firstOrNull()
        }
        // `SQLiteDatabase.create(null)` opens an in-memory database, so nothing outlives this
        // test.
        val database = AppConfig(SQLiteDatabase.create(null))
        val preferences = PreferencesRepository(database)
        val moshi = programMoshi()
        // No cart reaches the bar from here: its one cart request finds no server.
        val provider = localBff("http://localhost/", moshi)
        // One cart repository is shared by the factory below and the test, which sets its
        // `quantityFlow` directly.
        val cart = CartRepository(CartNetwork(HttpClientHolder(provider)), CartQuantityPreference(preferences), CartEventPublisher(), UserCache(database, moshi))
        startKoin {
            modules(ApplicationModule.module, app.market.AppModule.module, module {
                single<Context> { application }
                single<AppNavigator> { navigator }
                single { SessionTokensCache(database) }
                single { FavouriteProductRepository(database) }
                single { provider }
                single { DefaultMarketCodePreference(preferences) }
                single { DataRepository(database, moshi) }
                single { MarketsHolder() }
                single { AppConfigNetwork(get()) }
                single { NotificationsChecker(AppContextWrapper(application)) }
                single { GetOrInitAppStatsUseCase(SettingsCache(database)) }
                single { FlagHolder() }
                // The cart component view model is built for each request from its args around the
                // shared `cart`.
                factory { (args: CartComponentViewModelArgs) ->
                    CartComponentViewModel(args, cart, AddToCartUseCase(cart), ClearCartUseCase(cart))
                }
            })
        }
        val viewModel: BottomBarPanelViewModel = GlobalContext.get().get()
        fun badges() = viewModel.itemsState.value.items.map { it.type to it.badgeNumber }

        viewModel.handleIntent(InitItemIntent(BottomBarItemType.FAVOURITES))
        idleUntil { badges()[3].second == null }
        // Without a market that has the club, the club tab is left out.
        assertEquals(
            listOf(
                BottomBarItemType.HOME to null, BottomBarItemType.SEARCH to null,
                BottomBarItemType.FAVOURITES to null, BottomBarItemType.CART to null,
            ),
            badges(),
        )
        // With HOME, SEARCH, FAVOURITES and CART at indexes 0 to 3, starting on FAVOURITES selects
        // index 2.
        assertEquals(2, viewModel.selectedIndexState.value)

        val store: FavouriteProductIdStore = GlobalContext.get().get()
        store.addFavourite(ProductId("a"))
        store.addFavourite(ProductId("b"))
        cart.quantityFlow.value = 3
        // Favourites (index 2) and cart (index 3) take their counts, 2 and 3, from the store and
        // the quantity flow.
        idleUntil { badges()[2].second == 2 && badges()[3].second == 3 }
        assertEquals(listOf(null, null, 2, 3), badges().map { it.second })

        // Selecting the cart moves the selection to index 3 and calls `openCart`. Favourites
        // without a session open the login chooser, set to load favourites after login, instead.
        viewModel.handleIntent(FallbackSelectItem(BottomBarItemType.CART))
        assertEquals(3, viewModel.selectedIndexState.value)
        viewModel.handleIntent(FallbackSelectItem(BottomBarItemType.FAVOURITES))
        // The navigator calls may land after `handleIntent` returns, so the test waits for both.
        idleUntil { opened.size == 2 }
        assertEquals(
            listOf(
                "openCart" to null,
                "openLoginOrRegisterChooser" to LoginOrRegisterChooserArgs(PostLoginDestination.FavouritesLoad),
            ),
            opened,
        )
        // The club tab is not shown, so selecting it selects nothing.
        viewModel.handleIntent(FallbackSelectItem(BottomBarItemType.VALVOTRA_CLUB))
        // A type missing from the items list gives index -1.
        assertEquals(-1, viewModel.selectedIndexState.value)
    }

    @Test
    fun theCartBadgeShowsTheCartTheServerHoldsOnceTheBarStarts() {
        // Only `/api/cart` answers, with a quantity of 3; every other path gets 500.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            if (exchange.requestURI.rawPath == "/api/cart") reply(exchange, 200, """{"cartId":"c1","cartQuantity":3,"storeCarts":[]}""")
            else reply(exchange, 500, "")
        }
        server.start()
        try {
            startKoin(KoinSetup(pointBffAt(server), 1))
            loadKoinModules(module { single { calling<AppNavigator> { _, _ -> } } })
            val viewModel: BottomBarPanelViewModel = GlobalContext.get().get()
            fun cartBadge() = viewModel.itemsState.value.items.single { it.type == BottomBarItemType.CART }.badgeNumber

            // No cart action has run in this session, so the bar's first look at the cart asks the server.
            viewModel.handleIntent(InitItemIntent(BottomBarItemType.HOME))
            // No quantity was set locally, so the badge can reach 3 only through the server's
            // reply.
            idleUntil { cartBadge() == 3 }
            assertEquals(3, cartBadge())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theBadgesShowWhatAnEarlierRunKeptWhenTheServerFails() {
        // The handler captures `serve`, so flipping it changes the replies for the second run
        // without restarting the server.
        var serve = true
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            when {
                !serve -> reply(exchange, 500, "")
                exchange.requestURI.rawPath == "/api/cart" -> reply(exchange, 200, """{"cartId":"c1","cartQuantity":3,"storeCarts":[]}""")
                exchange.requestURI.rawPath == "/api/users/favourites/minimal" -> reply(exchange, 200, """{"items":["a","b"]}""")
                else -> reply(exchange, 500, "")
            }
        }
        server.start()
        try {
            // An earlier run of the program, signed in, saw two favourites and three items in the cart, then ended.
            val first = program(server, signIn = true)
            val kept = listOf(BottomBarItemType.FAVOURITES to 2, BottomBarItemType.CART to 3)
            // Waiting for `CartQuantityPreference` to hold 3 makes sure the count is stored before
            // `stopKoin`, so the second run has it to show.
            idleUntil { first.badges() == kept && runBlocking { GlobalContext.get().get<CartQuantityPreference>().read() } == 3L }
            assertEquals(kept, first.badges())
            stopKoin()
            // The program starts again over the same storage; the server now fails.
            serve = false
            val viewModel = program(server)
            // Every request now gets 500, so these counts can only come from what the first run
            // stored.
            idleUntil { viewModel.badges() == kept }
            assertEquals(kept, viewModel.badges())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aSessionTheServerEndsTakesTheAccountsCartBadgeAway() {
        var refuse = false
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val signedIn = exchange.requestHeaders.getFirst("Authorization") == "Bearer access"
            when {
                // Once `refuse` is set, signed-in requests get 401; requests without that header
                // get 500.
                refuse && signedIn -> reply(exchange, 401, "")
                signedIn && exchange.requestURI.rawPath == "/api/cart" -> reply(exchange, 200, """{"cartId":"c1","cartQuantity":3,"storeCarts":[]}""")
                signedIn && exchange.requestURI.rawPath == "/api/users/favourites/minimal" -> reply(exchange, 200, """{"items":["a","b"]}""")
                else -> reply(exchange, 500, "")
            }
        }
        server.start()
        try {
            // An earlier run, signed in, saw the account's two favourites and three items in its cart.
            val first = program(server, signIn = true)
            idleUntil { first.badges().size == 2 && runBlocking { GlobalContext.get().get<CartQuantityPreference>().read() } == 3L }
            stopKoin()
            // On this start the server refuses the session and its refresh: the session ends, and the account's
            // badges with it.
            refuse = true
            val viewModel = program(server)
            // Waits until the tokens are cleared and no tab keeps a badge; this `badges()` lists
            // only tabs whose badge is set.
            idleUntil { runBlocking { GlobalContext.get().get<SessionTokensRepository>().getTokens() } == null && viewModel.badges().isEmpty() }
            assertEquals(emptyList<Pair<BottomBarItemType, Int?>>(), viewModel.badges())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aMarketWithTheClubAndItsLinksShowsTheClubTabWhichOpensTheClub() {
        // A "pl" market with the VALVOTRA_CLUB service and both club links, which is what the club
        // tab needs to be shown.
        val market = app.markets.SelectedMarketRepositoryTest().market("pl", "pl")
            .replace(""""services":[{"service":"RESERVATION","status":true}]""", """"services":[{"service":"VALVOTRA_CLUB","status":true}]""")
            .replace(""""links":null""", """"links":[{"linkType":"VALVOTRA_CLUB","url":"https://c/"},{"linkType":"VALVOTRA_CLUB_CUSTOMER","url":"https://c/me"}]""")
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            if (exchange.requestURI.rawPath == "/api/app-config") {
                reply(exchange, 200, """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},"markets":[$market]}""")
            } else reply(exchange, 500, "")
        }
        server.start()
        try {
            startKoin(KoinSetup(pointBffAt(server), 1))
            val opened = mutableListOf<Pair<String, Any?>>()
            loadKoinModules(module { single { calling<AppNavigator> { method, args -> opened += method.name to args.firstOrNull() } } })
            // The default market is stored before the view model is created, so its tab list
            // includes the club.
            runBlocking { GlobalContext.get().get<DefaultMarketCodePreference>().write("pl") }
            val viewModel: BottomBarPanelViewModel = GlobalContext.get().get()
            viewModel.handleIntent(InitItemIntent(BottomBarItemType.VALVOTRA_CLUB))
            // The club tab sits at index 2, and starting on it selects index 2.
            assertEquals(BottomBarItemType.VALVOTRA_CLUB, viewModel.itemsState.value.items.map { it.type }[2])
            assertEquals(2, viewModel.selectedIndexState.value)
            viewModel.handleIntent(FallbackSelectItem(BottomBarItemType.VALVOTRA_CLUB))
            // The club tab opens through `openJalreNo`, called with no argument.
            assertEquals(listOf("openJalreNo" to null), opened)
        } finally {
            server.stop(0)
        }
    }

    /** The program started over [server] (signed in first when [signIn]), and its bar shown on the home. */
    private fun program(server: HttpServer, signIn: Boolean = false): BottomBarPanelViewModel {
        startKoin(KoinSetup(pointBffAt(server), 1))
        loadKoinModules(module { single { calling<AppNavigator> { _, _ -> } } })
        // The token "access" is what the handlers compare against the `Authorization` header.
        if (signIn) runBlocking { GlobalContext.get().get<SessionTokensRepository>().save(SessionTokensItem("access", 1, "1", "refresh", "2")) }
        // `apply` returns the view model once the start intent has been sent.
        return GlobalContext.get().get<BottomBarPanelViewModel>().apply { handleIntent(InitItemIntent(BottomBarItemType.HOME)) }
    }

    /**
     * Unlike the first test's `badges`, only tabs with a badge are kept, so an empty list means no
     * badge anywhere.
     */
    private fun BottomBarPanelViewModel.badges() = itemsState.value.items.filter { it.badgeNumber != null }.map { it.type to it.badgeNumber }
}
