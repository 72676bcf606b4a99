/*
 * Starts Koin with the program's modules plus test singletons over an in-memory database and a
 * local HTTP server. Carousel view models then come from Koin with parametersOf(data, handler).
 * Each test records what the server was asked and what the navigator received, waits with
 * idleUntil for the view model's state flows to settle, and asserts on them. The server is stopped
 * in a finally block and Koin in tearDown, so each test starts from a fresh global Koin.
 */
package app.home.promo

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.address.Deeplink
import app.cms.CmsComponentErrorHandler
import app.cms.carousel.CmsCarouselData
import app.context.NotificationsChecker
import app.data.repository.FavouriteProductRepository
import app.data.repository.SessionTokensCache
import app.data.repository.SettingsCache
import app.database.AppConfig
import app.di.FavouritesComponentOperations
import ads.AdvertiserRequest
import androidx.lifecycle.viewModelScope
import app.di.modules.CarouselModule
import app.di.modules.CmsViewModelsProvider
import kotlinx.coroutines.isActive
import app.di11.MoshiHolder
import app.favourites.FavouriteProductIdStore
import app.feature.di.ApplicationModule
import app.flag.FlagHolder
import app.network.GetOrInitAppStatsUseCase
import app.pricing.ProductId
import banner.BannerType
import app.uuid.IxleraUuid
import appcontext.AppContextWrapper
import bff.calling
import bff.localBff
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import favourites.model.Favourites
import homefeed.sections.CarouselProduct
import network.ConnectionPool
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * One CMS carousel's view model as CmsViewModelsProvider gets it from Koin (CarouselModule): it
 * loads its products with the stored favourites marked, reloads when a favourite changes, opens a
 * clicked product, and a failed load ends loaded with no products.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductCarouselViewModelTest {

    /**
     * Both favourite error callbacks throw, so any favourite add or remove error reported to this
     * handler fails the test at once.
     */
    private val noErrors = object : CmsComponentErrorHandler {
        override fun handleAddFavouriteError(error: Throwable) = throw AssertionError(error)
        override fun handleRemoveFavouriteError(error: Throwable) = throw AssertionError(error)
    }

    @After
    fun tearDown() {
        // Koin is global: stopping it after each test lets the next test's startKoin succeed,
        // because starting Koin a second time without a stop throws.
        stopKoin()
    }

    /**
     * The minimal product JSON fixes the name as "Shoe <id>" and the brand as "Brand", and the
     * openProduct check expects exactly these values in ProductPageArgs.
     */
    private fun product(id: String) = """{"id":"$id","name":"Shoe $id","modelName":"M",
        "brandName":"Brand","gallery":[],"priceLabel":{"price":{"value":"10","currency":"PLN"},
        "priceLabelType":"EXACT"},"productBadges":[],"productPromoBadges":[],"isProductOfferSponsored":false}"""

    /** Koin as the program starts it for a CMS screen, over a local carousel server. */
    private fun startKoinWith(port: Int, navigator: AppNavigator) {
        val application = RuntimeEnvironment.getApplication()
        // Each call gets a new in-memory SQLite database, so stored favourites, tokens and
        // settings start empty in every test.
        val database = AppConfig(SQLiteDatabase.create(null))
        startKoin {
            // The last module adds the context, the navigator, caches backed by the test database,
            // and a client for the local port alongside the program's own modules.
            modules(ApplicationModule.module, app.market.AppModule.module, app.carousel.carouselModule, CarouselModule.module, module {
                single<Context> { application }
                single<AppNavigator> { navigator }
                single { SessionTokensCache(database) }
                single { FavouriteProductRepository(database) }
                single { localBff("http://127.0.0.1:$port/", get()) }  // the program's MoshiHolder (ApplicationModule)
                single { NotificationsChecker(AppContextWrapper(application)) }
                single { GetOrInitAppStatsUseCase(SettingsCache(database)) }
                single { FlagHolder() }
                single { IxleraUuid("u1") }
                // FavouritesComponentOperations takes eight dependencies, and each one is resolved
                // from Koin by its type.
                single { FavouritesComponentOperations(get(), get(), get(), get(), get(), get(), get(), get()) }
                single { ConnectionPool(get()) }
            })
        }
    }

    @Test
    fun aCarouselLoadsMarksFavouritesReloadsOnAChangeOpensAProductAndAFailedLoadEndsEmpty() {
        // The server thread reads this on each request, so setting it to true later makes the same
        // body come back with status 500.
        var failing = false
        // This keeps every request's query string, so the test can check the deeplink and maxItems
        // parameters.
        val queries = mutableListOf<String?>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/product-carousel") { exchange ->
            queries += exchange.requestURI.query
            val body = """{"isMoreProductsForDeeplink":true,"items":[${product("p1")},${product("p2")}]}""".toByteArray()
            // The body is written even for a 500, so the failure case rests on the status code
            // alone.
            exchange.sendResponseHeaders(if (failing) 500 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Each navigator call is recorded as a pair of its method name and first argument.
        val opened = mutableListOf<Pair<String, Any?>>()
        // The program's navigator waits for its implementation; Koin hands this one as it would.
        val navigator = calling<AppNavigator> { method, args ->
            opened += method.name to args.firstOrNull()
        }
        try {
            startKoinWith(server.address.port, navigator)
            val store = GlobalContext.get().get<FavouriteProductIdStore>()
            // p2 is stored as a favourite before the carousel exists, so the first load should
            // mark p2 and not p1.
            store.addFavourite(ProductId("p2"))
            val data = CmsCarouselData(
                position = 3, listName = "home", headerComponent = null, deeplink = Deeplink("jaltavik://product-listing?campaignId=c1"),
                disableShowMore = null, maxItemsCount = 2, analyticsTag = "tag", contextProductId = null,
            )
            // CarouselModule builds the view model from these parameters, in the order data and
            // then error handler.
            val viewModel: ProductCarouselViewModel = GlobalContext.get().get { parametersOf(data, noErrors) }
            // Pairs each item's id with its favourite mark. The cast throws if any item is not a
            // CarouselProduct.
            fun marks() = viewModel.getCarouselState().value.items.map { (it as CarouselProduct).let { p -> p.id.value to p.isFavourite } }

            viewModel.loadCarousel()
            // Waits until the state reports loaded and the separate loading flag is off, so both
            // flows have settled before the marks are read.
            idleUntil { viewModel.getCarouselState().value.isLoaded && !viewModel.getLoadingState().value }
            assertEquals(listOf("p1" to false, "p2" to true), marks())
            // The request carries the carousel's deeplink and its item limit.
            assertTrue(queries.first()!!, queries.first()!!.startsWith("deeplink=jaltavik://product-listing?campaignId=c1&maxItems=2&"))
            assertTrue(viewModel.getCarouselState().value.isMoreProductsForDeeplink)

            // A favourite added elsewhere reloads the carousel with the new mark.
            store.addFavourite(ProductId("p1"))
            // No reload is asked for here, so the marks can change only if the view model observes
            // the favourite store by itself.
            idleUntil { marks() == listOf("p1" to true, "p2" to true) }
            assertEquals(listOf("p1" to true, "p2" to true), marks())

            // The expected name and brand are the ones product() wrote for p1, so the view model
            // has to take them from the loaded item.
            viewModel.openProduct(ProductId("p1"))
            assertEquals(
                "openProductPage" to ProductPageArgs(ProductId("p1"), name = "Shoe p1", brandName = "Brand", isSponsored = false),
                opened.single(),
            )

            // A favourite add without a session carries the listing and the deeplink's campaign to the login.
            viewModel.trackProductAction(ProductId("p1"), true)
            // The login chooser call is waited for instead of being read at once.
            idleUntil { opened.size == 2 }
            // The expected Favourites payload holds the raw p1 from the response, the LISTING
            // banner type, and campaign c1 taken from the deeplink's campaignId.
            val p1 = viewModel.getCarouselState().value.rawCarouselResponse!!.items.first() as CarouselProduct
            assertEquals(
                "openLoginOrRegisterChooser" to LoginOrRegisterChooserArgs(
                    PostLoginDestination.FavouritesAddItem(ProductId("p1"), Favourites(BannerType.LISTING, "c1", null, p1)),
                ),
                opened[1],
            )

            failing = true
            // A second view model with a different position is built after failing is set, so its
            // only load meets the 500.
            val failed: ProductCarouselViewModel = GlobalContext.get().get { parametersOf(data.copy(position = 4), noErrors) }
            failed.loadCarousel()
            // A failed load still sets isLoaded to true and leaves the items empty. noErrors plays
            // no part here, because it only handles favourite errors.
            idleUntil { failed.getCarouselState().value.isLoaded }
            assertTrue(failed.getCarouselState().value.isLoaded)
            assertEquals(emptyList<Any>(), failed.getCarouselState().value.items)
            viewModel.destroyViewModel()
            failed.destroyViewModel()
        } finally {
            // The server stops even when an assertion fails, so its listener does not outlive the
            // test.
            server.stop(0)
        }
    }

    @Test
    fun aFavouriteChangedWhileTheCarouselLoadsIsMarkedOnceItHasLoaded() {
        // Holds back the server's answer until the favourite has been added. The five-second cap
        // lets a stuck test still finish.
        val release = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/product-carousel") { exchange ->
            // The carousel answers only once the favourite has changed.
            release.await(5, TimeUnit.SECONDS)
            val body = """{"isMoreProductsForDeeplink":false,"items":[${product("p1")}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // This navigator ignores every call, because this test opens nothing.
            startKoinWith(server.address.port, calling { _, _ -> })
            val data = CmsCarouselData(
                position = 0, listName = "home", headerComponent = null, deeplink = Deeplink("jaltavik://product-listing"),
                disableShowMore = null, maxItemsCount = null, analyticsTag = null, contextProductId = null,
            )
            val viewModel: ProductCarouselViewModel = GlobalContext.get().get { parametersOf(data, noErrors) }
            fun marks() = viewModel.getCarouselState().value.items.map { (it as CarouselProduct).let { p -> p.id.value to p.isFavourite } }
            viewModel.loadCarousel()
            idleUntil { true }
            // p1 becomes a favourite (the first sync's listing, say) while the carousel's request runs.
            GlobalContext.get().get<FavouriteProductIdStore>().addFavourite(ProductId("p1"))
            // The server is released only now, so the response arrives after the favourite change,
            // and the marks must still show that change.
            release.countDown()
            // p1 was not a favourite when the request started, so a true mark shows that the
            // change made during the request reached the loaded items.
            idleUntil { marks() == listOf("p1" to true) }
            assertEquals(listOf("p1" to true), marks())
            viewModel.destroyViewModel()
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theProviderKeepsOneCarouselPerDataAndDestroysThemAndItsHandlerOpensAnAdvertiser() {
        val opened = mutableListOf<Pair<String, Any?>>()
        val navigator = calling<AppNavigator> { method, args ->
            opened += method.name to args.firstOrNull()
        }
        // Port 1 has no server behind it. This test never calls loadCarousel on the view models it
        // gets.
        startKoinWith(1, navigator)
        val provider: CmsViewModelsProvider = GlobalContext.get().get()
        val data = CmsCarouselData(
            position = 0, listName = "home", headerComponent = null, deeplink = Deeplink("jaltavik://product-listing"),
            disableShowMore = null, maxItemsCount = null, analyticsTag = null, contextProductId = null,
        )
        val first = provider.getCarousel(data, noErrors)
        // An equal copy of the data gives back the same instance, so the provider keys its
        // carousels by equality of the data, not by reference.
        assertSame(first, provider.getCarousel(data.copy(), noErrors))
        // Changing only the position makes a different key, and so a new view model.
        val other = provider.getCarousel(data.copy(position = 1), noErrors)
        assertNotSame(first, other)

        // clearScopes cancels the scopes of the carousels handed out so far, and both are checked
        // as inactive below.
        provider.clearScopes()
        assertFalse(first.viewModelScope.isActive)
        assertFalse(other.viewModelScope.isActive)

        // The shared view model passes both requests to the Koin navigator unchanged and in the
        // order they were made.
        provider.sharedViewModel.openAdvertiser(AdvertiserRequest("a1"))
        provider.sharedViewModel.openDeeplink(Deeplink("jaltavik://brand"))
        assertEquals(listOf("openAdvertiser" to AdvertiserRequest("a1"), "openDeeplink" to Deeplink("jaltavik://brand")), opened)
    }
}
