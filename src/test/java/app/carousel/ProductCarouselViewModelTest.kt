/*
 * Drives the carousel view model that Koin builds from the program's modules against a local HTTP
 * server playing the product-carousel endpoint. The server's handler and the test share two
 * captured variables: `failing` picks the status code and `query` keeps the last request's query
 * string. The test feeds in one large-carousel layout, loads it, marks a favourite, clicks the
 * card and its heart, and then loads again against a 500 reply. A recording navigator and a
 * recording analytics gateway collect what the view model sends out, so the checks compare plain
 * lists.
 */
package app.carousel

import analytics.event.GenericCarouselSelectItemEvent
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.address.Deeplink
import app.cms2.CmsLargeCarouselData
import app.cms2.CmsPageLayoutData
import app.context.NotificationsChecker
import app.data.repository.FavouriteProductRepository
import app.data.repository.SessionTokensCache
import app.data.repository.SettingsCache
import app.database.AppConfig
import app.di.FavouritesComponentOperations
import app.favourites.FavouriteProductIdStore
import app.feature.di.ApplicationModule
import app.flag.FlagHolder
import app.network.GetOrInitAppStatsUseCase
import app.pricing.ProductId
import app.uuid.IxleraUuid
import banner.BannerType
import appcontext.AppContextWrapper
import bff.calling
import bff.localBff
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import favourites.model.Favourites
import homefeed.sections.CarouselContent
import homefeed.sections.ErrorCarouselState
import homefeed.sections.Ready
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import parcel.AppNavigator
import network.ConnectionPool
import java.net.InetSocketAddress

/**
 * A CMS page's carousel as the page gets it from Koin: it loads its products from the carousel
 * call, marks the stored favourites, opens a clicked product and shows a failed load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductCarouselViewModelTest {

    /**
     * startKoin registers a global context, and a second start without a stop fails.
     * AnalyticsTracker.gateway is static, so a gateway left behind would keep recording in later
     * tests.
     */
    @After
    fun tearDown() {
        stopKoin()
        AnalyticsTracker.gateway = null
    }

    @Test
    fun aCarouselLoadsItsProductsMarksFavouritesOpensAProductAndShowsAFailedLoad() = runBlocking {
        // This is read on the server's thread at each request; setting it to true near the end
        // makes the same handler answer the second load with 500.
        var failing = false
        // Holds the raw query of the most recent carousel request, written by the handler and read
        // after the load returns.
        var query: String? = null
        // Port 0 lets the OS pick a free port, and a backlog of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/product-carousel") { exchange ->
            query = exchange.requestURI.query
            // There is exactly one item, p1, priced "99.90" PLN, which the test later expects as
            // 99.9 and not yet a favourite.
            val body = """{"isMoreProductsForDeeplink":true,"items":[{"id":"p1","name":"Sneakers",
                "modelName":"M1","brandName":"Brand","gallery":[],
                "priceLabel":{"price":{"value":"99.90","currency":"PLN"},"base":{"value":"120","currency":"PLN"},"priceLabelType":"EXACT"},
                "productBadges":[],"productPromoBadges":[],"isProductOfferSponsored":false}]}""".toByteArray()
            // The same body is sent on failure, so the error state must come from the status code
            // alone.
            exchange.sendResponseHeaders(if (failing) 500 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val application = RuntimeEnvironment.getApplication()
        // Each navigator call adds its method name paired with its first argument, in call order.
        val opened = mutableListOf<Pair<String, Any?>>()
        // The lambda receives every call made on this AppNavigator and records it in `opened`.
        val navigator = calling<AppNavigator> { method, args ->
            opened += method.name to args.firstOrNull()
        }
        // The finally block stops the server even when an assertion throws.
        try {
            // This is one in-memory SQLite database shared by the session, favourites and settings
            // caches, so every cache starts empty, with no session tokens.
            val database = AppConfig(SQLiteDatabase.create(null))
            startKoin {
                modules(ApplicationModule.module, app.market.AppModule.module, carouselModule, module {
                    single<Context> { application }
                    single<AppNavigator> { navigator }
                    single { SessionTokensCache(database) }
                    single { FavouriteProductRepository(database) }
                    single { localBff(server, get()) }  // the program's MoshiHolder (ApplicationModule)
                    single { NotificationsChecker(AppContextWrapper(application)) }
                    single { GetOrInitAppStatsUseCase(SettingsCache(database)) }
                    single { FlagHolder() }
                    single { IxleraUuid("u1") }
                    // Koin keeps a module's singles between tests: these use this test's navigator and session.
                    single { FavouritesComponentOperations(get(), get(), get(), get(), get(), get(), get(), get()) }
                    single { ConnectionPool(get()) }
                })
            }
            // The view model is taken from the global context that startKoin just filled, so it
            // shares the singles declared above.
            val viewModel: ProductCarouselViewModel = GlobalContext.get().get()
            // Campaign c1 from this deeplink reappears later in the tracked event and in the login
            // destination.
            val deeplink = Deeplink("jaltavik://product-listing?campaignId=c1")
            // maxItemsCount = 2 is the value that later shows up as maxItems=2 in the request
            // query.
            viewModel.onDataLoaded(
                CmsPageLayoutData(listOf(CmsLargeCarouselData(0, headerComponent = null, deeplink = deeplink, disableShowMore = null, maxItemsCount = 2, analyticsTag = "tag"))),
            )
            // This re-reads the first emission on each call because the state is replaced after
            // every event; single() throws unless exactly one section is present.
            suspend fun carousel() = viewModel.combinedState().first().items.single() as CarouselContent

            viewModel.handleEvent(LoadCarousel(carousel())) {}
            var ready = carousel().carouselState as Ready
            // The deeplink goes out as its bare value, not as its wrapper's toString.
            assertEquals("deeplink=jaltavik://product-listing?campaignId=c1&maxItems=2", query!!.substringBefore("&sortOrderType"))
            // The store is still empty, so p1 loads as not a favourite.
            assertEquals(listOf("p1" to false), ready.items.map { it.id.value to it.isFavourite })
            // "99.90" is parsed to 99.9, and a delta of 0.0 demands an exact double.
            assertEquals(99.9, ready.items.single().price, 0.0)

            // A product stored as favourite is marked without reloading the carousel.
            GlobalContext.get().get<FavouriteProductIdStore>().addFavourite(ProductId("p1"))
            // The state is read again with no LoadCarousel in between, so the server is not asked
            // a second time.
            ready = carousel().carouselState as Ready
            assertEquals(listOf("p1" to true), ready.items.map { it.id.value to it.isFavourite })

            // A click opens the product with what the carousel knows; a favourite click without a
            // session carries the product and the deeplink's campaign to the login.
            val tracked = mutableListOf<Any?>()
            // Only calls named "track" are recorded, and only their first argument.
            AnalyticsTracker.gateway = calling<AnalyticsGateway> { method, args -> if (method.name == "track") tracked += args[0] }
            viewModel.handleEvent(HandleCarouselCardClick(carousel(), ProductId("p1"))) {}
            // The click is tracked with the product, the deeplink's campaign and the carousel's analytics tag.
            val product = ready.items.single().toGenericSimpleProduct()
            // The expected event carries the component name, campaign c1, position 0 and tag
            // "tag".
            assertEquals(listOf(GenericCarouselSelectItemEvent("CmsAppLargeCarouselV2", "c1", null, product, 0, null, "tag")), tracked)
            // No session tokens were written to the fresh database, so the heart click ends up at
            // the login chooser rather than adding the favourite.
            viewModel.handleEvent(HandleCarouselFavouriteClick(carousel(), ProductId("p1"), true)) {}
            assertEquals(
                listOf(
                    "openProductPage" to ProductPageArgs(ProductId("p1"), name = "Sneakers", brandName = "Brand", isSponsored = false),
                    "openLoginOrRegisterChooser" to LoginOrRegisterChooserArgs(
                        PostLoginDestination.FavouritesAddItem(
                            ProductId("p1"),
                            Favourites(BannerType.LISTING, "c1", null, ready.items.single()),
                        ),
                    ),
                ),
                opened,
            )

            failing = true
            viewModel.handleEvent(LoadCarousel(carousel())) {}
            // assertSame holds because ErrorCarouselState is one shared instance.
            assertSame(ErrorCarouselState, carousel().carouselState)
        } finally {
            server.stop(0)
        }
    }
}
