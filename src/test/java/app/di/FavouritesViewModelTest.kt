package app.di

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import analytics.ItemListName
import analytics.event.GenericAddToWishlistEvent
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import app.context.NotificationsChecker
import app.data.repository.FavouriteProductRepository
import app.data.repository.SessionTokensCache
import app.data.repository.SettingsCache
import app.database.AppConfig
import app.favourites.FavouriteProductIdStore
import app.feature.di.ApplicationModule
import app.flag.FlagHolder
import app.market.SessionTokensItem
import app.network.GetOrInitAppStatsUseCase
import app.pricing.ProductId
import appcontext.AppContextWrapper
import bff.calling
import bff.localBff
import bff.noOp
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import errors.AppErrorHttp
import favourites.model.Favourites
import homefeed.sections.CarouselProduct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import app.json2.AnalyticsEvent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import popup.PopupSource
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/**
 * The favourites component as the bottom bar gets it from Koin: adds reach the server and the
 * observed ids, a refused add is undone and reported, and without a session the login opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavouritesViewModelTest {

    private object List : ItemListName

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Starts the program's favourites wiring against the local server; returns the session tokens. */
    private fun startFavourites(server: HttpServer, navigator: AppNavigator): SessionTokensCache {
        val application = RuntimeEnvironment.getApplication()
        val database = AppConfig(SQLiteDatabase.create(null))
        val sessionTokens = SessionTokensCache(database)
        startKoin {
            modules(ApplicationModule.module, app.market.AppModule.module, module {
                single<Context> { application }
                single<AppNavigator> { navigator }
                single { sessionTokens }
                single { FavouriteProductRepository(database) }
                single { localBff(server, get()) }  // the program's MoshiHolder (ApplicationModule)
                single { NotificationsChecker(AppContextWrapper(application)) }
                single { GetOrInitAppStatsUseCase(SettingsCache(database)) }
                single { FlagHolder() }
            })
        }
        return sessionTokens
    }

    /**
     * A local favourites server that lists "old", records each call in [requests], holds every add open until
     * [release] and answers the other calls with [reply] (code and body).
     */
    private fun heldServer(requests: MutableList<String>, release: CountDownLatch, reply: Pair<Int, String>): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/api/users/favourites") { exchange ->
            val path = exchange.requestURI.rawPath
            requests += "${exchange.requestMethod} $path"
            if (exchange.requestMethod == "POST") release.await()
            val (code, body) = if (path.endsWith("/minimal")) 200 to """{"items":["old"]}""" else reply
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return server
    }

    /** Signs in and returns the favourites component as the program builds it, with the store; refused adds go to [failures]. */
    private fun signedIn(server: HttpServer, failures: MutableList<Throwable>? = null): Pair<FavouritesViewModel, FavouriteProductIdStore> {
        startFavourites(server, noOp()).tokens = SessionTokensItem("access", 1, "1", "refresh", "2")
        val viewModel: FavouritesViewModel = GlobalContext.get().get {
            parametersOf(FavouritesComponentArgs(onAddFavouriteFailure = failures?.let { list -> { list += it } }, onRemoveFavouriteFailure = null))
        }
        return viewModel to GlobalContext.get().get()
    }

    /**
     * A local favourites server that records each call in [requests] and answers the first listing with [listing] once
     * [listed] opens (later listings hold "old").
     */
    private fun listingHeldServer(requests: MutableList<String>, listed: CountDownLatch, listing: Pair<Int, String>): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/api/users/favourites") { exchange ->
            val path = exchange.requestURI.rawPath
            requests += "${exchange.requestMethod} $path"
            val first = path.endsWith("/minimal") && requests.count { it.endsWith("/minimal") } == 1
            if (first) listed.await()
            val (code, body) = if (first) listing else if (path.endsWith("/minimal")) 200 to """{"items":["old"]}""" else 200 to ""
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return server
    }

    @Test
    fun addsReachTheServerARefusedOneIsUndoneAndNoSessionOpensTheLogin() {
        val requests = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/users/favourites") { exchange ->
            val path = exchange.requestURI.rawPath
            requests += "${exchange.requestMethod} $path"
            // The stored favourites hold one product; the server refuses to add product "bad".
            val (code, body) = when {
                path.endsWith("/minimal") -> 200 to """{"items":["old"]}"""
                "bad" in path -> 409 to "{}"
                else -> 200 to ""
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val application = RuntimeEnvironment.getApplication()
        val opened = mutableListOf<Pair<String, Any?>>()
        val navigator = calling<AppNavigator> { method, args ->
            opened += method.name to args.firstOrNull()
        }
        try {
            val sessionTokens = startFavourites(server, navigator)
            val failures = mutableListOf<Throwable>()
            val viewModel: FavouritesViewModel = GlobalContext.get().get {
                parametersOf(FavouritesComponentArgs(onAddFavouriteFailure = { failures += it }, onRemoveFavouriteFailure = null))
            }
            val seen = mutableListOf<Set<ProductId>>()
            val context = Favourites(List, null, null, null)

            // Without a session nothing is saved and the login chooser carries the add.
            viewModel.onIntent(AddFavouriteProduct(ProductId("a"), context))
            idleUntil { opened.isNotEmpty() }
            assertEquals(
                "openLoginOrRegisterChooser" to LoginOrRegisterChooserArgs(PostLoginDestination.FavouritesAddItem(ProductId("a"), context)),
                opened.single(),
            )
            opened.clear()

            sessionTokens.tokens = SessionTokensItem("access", 1, "1", "refresh", "2")
            viewModel.observeFavourites { seen += it }
            idleUntil { seen.lastOrNull() == setOf(ProductId("old")) }
            // With notifications off and no prompt refused yet, each successful add asks for them.
            shadowOf(application.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            viewModel.onIntent(AddFavouriteProduct(ProductId("a"), context))
            idleUntil { opened.size == 1 }
            viewModel.onIntent(AddFavouriteProduct(ProductId("b"), context))
            idleUntil { opened.size == 2 }
            viewModel.onIntent(AddFavouriteProduct(ProductId("bad"), context))
            idleUntil { failures.isNotEmpty() }

            val store: FavouriteProductIdStore = GlobalContext.get().get()
            idleUntil { store.favouriteIds.value == setOf(ProductId("old"), ProductId("a"), ProductId("b")) }
            assertEquals(setOf(ProductId("old"), ProductId("a"), ProductId("b")), store.favouriteIds.value)
            assertEquals(setOf(ProductId("old"), ProductId("a"), ProductId("b")), seen.last())
            // The refused add is neither kept nor followed by the prompt.
            assertEquals(listOf("openPopup" to PopupSource.OTHER, "openPopup" to PopupSource.OTHER), opened)
            assertEquals(3, requests.count { it.startsWith("POST") })
            val failure = failures.single() as AppErrorHttp
            assertEquals("Could not add the product to favourites", failure.details?.title)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aDuplicateAddKeepsTheRemoveQueuedForAnotherProduct() {
        val requests = CopyOnWriteArrayList<String>()
        val release = CountDownLatch(1)
        val server = heldServer(requests, release, 200 to "")
        try {
            val (viewModel, store) = signedIn(server)
            val seen = mutableListOf<Set<ProductId>>()
            viewModel.observeFavourites { seen += it }
            idleUntil { seen.lastOrNull() == setOf(ProductId("old")) }
            val context = Favourites(List, null, null, null)
            viewModel.onIntent(AddFavouriteProduct(ProductId("a"), context))
            viewModel.onIntent(AddFavouriteProduct(ProductId("b"), context))
            idleUntil { requests.size == 3 }
            // b's remove waits behind its running add; then a's add comes again while a's runs.
            viewModel.onIntent(RemoveFavouriteProduct(ProductId("b"), null))
            viewModel.onIntent(AddFavouriteProduct(ProductId("a"), context))
            // Both wait on the held adds once the store's lock is free; b's remove is still queued.
            idleUntil { ProductId("b") in store.sizeCache && !store.mutex.isLocked }
            release.countDown()
            idleUntil { requests.size == 4 }
            assertEquals("DELETE /api/users/favourites/b", requests.last())
        } finally {
            release.countDown()
            server.stop(0)
        }
    }

    @Test
    fun aDuplicateAddOfARefusedAddIsReportedAndNotTracked() {
        val requests = CopyOnWriteArrayList<String>()
        val release = CountDownLatch(1)
        // The add is refused once released.
        val server = heldServer(requests, release, 409 to "{}")
        val tracked = CopyOnWriteArrayList<AnalyticsEvent>()
        AnalyticsTracker.gateway = calling<AnalyticsGateway> { method, args -> if (method.name == "track") tracked += args[0] as AnalyticsEvent }
        try {
            val failures = CopyOnWriteArrayList<Throwable>()
            val (viewModel, store) = signedIn(server, failures)
            val shoe = CarouselProduct(ProductId("a"), "Brand", "Shoe", 99.9, "PLN", null, false)
            // The same add twice: the second waits on the first's running request.
            viewModel.onIntent(AddFavouriteProduct(ProductId("a"), Favourites(List, null, null, shoe)))
            viewModel.onIntent(AddFavouriteProduct(ProductId("a"), Favourites(List, null, null, shoe)))
            idleUntil { requests.any { it.startsWith("POST") } && !store.mutex.isLocked }
            release.countDown()
            idleUntil { failures.size == 2 }
            // Neither add went through: both callers hear of the refusal and no add is tracked.
            assertEquals(emptyList<AnalyticsEvent>(), tracked.filterIsInstance<GenericAddToWishlistEvent>())
            assertEquals(2, failures.size)
            assertEquals(1, requests.count { it.startsWith("POST") })
        } finally {
            AnalyticsTracker.gateway = null
            release.countDown()
            server.stop(0)
        }
    }

    @Test
    fun aRemoveAfterAnAddTheFirstSyncFoundStoredReachesTheServer() {
        val requests = CopyOnWriteArrayList<String>()
        val listed = CountDownLatch(1)
        // The stored favourites, "a" among them, are listed once the add has been made.
        val server = listingHeldServer(requests, listed, 200 to """{"items":["old","a"]}""")
        try {
            val (viewModel, store) = signedIn(server)
            // Before the favourites are first listed, "a" is added: the list shows it stored, so no add is sent.
            viewModel.onIntent(AddFavouriteProduct(ProductId("a"), Favourites(List, null, null, null)))
            idleUntil { ProductId("a") in store.colorCache }
            listed.countDown()
            idleUntil { store.colorCache.isEmpty() && !store.mutex.isLocked }
            // Later the heart is tapped again: the remove goes to the server.
            viewModel.onIntent(RemoveFavouriteProduct(ProductId("a"), null))
            idleUntil { requests.any { it.startsWith("DELETE") } }
            assertEquals(setOf(ProductId("old")), store.favouriteIds.value)
            assertEquals(listOf("GET /api/users/favourites/minimal", "DELETE /api/users/favourites/a"), requests)
        } finally {
            listed.countDown()
            server.stop(0)
        }
    }

    @Test
    fun anAddMadeWhileTheFirstListingFailsIsUndoneReportedAndSentAgainOnceListed() {
        val requests = CopyOnWriteArrayList<String>()
        val listed = CountDownLatch(1)
        val server = listingHeldServer(requests, listed, 500 to "{}")
        try {
            val failures = CopyOnWriteArrayList<Throwable>()
            val (viewModel, store) = signedIn(server, failures)
            // "a" is added while the favourites are first listed; the listing then fails.
            viewModel.onIntent(AddFavouriteProduct(ProductId("a"), Favourites(List, null, null, null)))
            idleUntil { ProductId("a") in store.colorCache }
            listed.countDown()
            idleUntil { failures.isNotEmpty() && !store.mutex.isLocked }
            assertEquals(1, failures.size)
            assertEquals(emptySet<ProductId>(), store.favouriteIds.value)
            assertEquals(listOf("GET /api/users/favourites/minimal"), requests)
            // The favourites are then listed, and "a" is added again: the add reaches the server.
            val seen = CopyOnWriteArrayList<Set<ProductId>>()
            viewModel.observeFavourites { seen += it }
            idleUntil { seen.lastOrNull() == setOf(ProductId("old")) }
            viewModel.onIntent(AddFavouriteProduct(ProductId("a"), Favourites(List, null, null, null)))
            idleUntil { requests.any { it.startsWith("POST") } }
            assertEquals("POST /api/users/favourites/a", requests.last())
            assertEquals(setOf(ProductId("old"), ProductId("a")), store.favouriteIds.value)
        } finally {
            listed.countDown()
            server.stop(0)
        }
    }

    @Test
    fun theSameAddTwiceWhileTheFirstListingFindsItStoredSendsNoAdd() {
        val requests = CopyOnWriteArrayList<String>()
        val listed = CountDownLatch(1)
        val server = listingHeldServer(requests, listed, 200 to """{"items":["old","a"]}""")
        try {
            val (viewModel, store) = signedIn(server)
            val context = Favourites(List, null, null, null)
            // "a" is added twice before the favourites are first listed; the list shows it stored.
            viewModel.onIntent(AddFavouriteProduct(ProductId("a"), context))
            viewModel.onIntent(AddFavouriteProduct(ProductId("a"), context))
            idleUntil { ProductId("a") in store.colorCache && !store.mutex.isLocked }
            listed.countDown()
            idleUntil { store.colorCache.isEmpty() && !store.mutex.isLocked && requests.size > 1 }
            assertEquals(setOf(ProductId("old"), ProductId("a")), store.favouriteIds.value)
            assertEquals(listOf("GET /api/users/favourites/minimal"), requests)
        } finally {
            listed.countDown()
            server.stop(0)
        }
    }
}
