/*
 * Tests the CMS page view model that Koin builds from the program's modules plus test singles,
 * backed by an in-memory SQLite database and a local HTTP server. The server logs every path and
 * answers /api/cms/page/sale with one large carousel. Any other page gets a 404 with an empty
 * object. The test waits for the sale page, checks how the carousel's layout was derived, then
 * sends a carousel load intent and waits for its error state. It then builds a second model for a
 * missing page and expects the error view. Koin is stopped after each test, so the next startKoin
 * begins from an empty global context.
 */
package app.cmspage

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.carousel.carouselModule
import app.context.NotificationsChecker
import app.data.repository.FavouriteProductRepository
import app.data.repository.SessionTokensCache
import app.data.repository.SettingsCache
import app.database.AppConfig
import app.feature.di.ApplicationModule
import app.flag.FlagHolder
import app.navigation.ActivityNavigator
import app.network.GetOrInitAppStatsUseCase
import app.uuid.IxleraUuid
import appcontext.AppContextWrapper
import bff.localBff
import bff.noOp
import cms.CmsPageId
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.feature.cmsPage.CmsPageScreenArgs
import app.carousel.LoadCarousel
import homefeed.sections.CarouselContent
import homefeed.sections.ErrorCarouselState
import homefeed.sections.Initial
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import services.CmsService
import java.net.InetSocketAddress

/**
 * The CMS page as its module builds it: the page is fetched by its id and handed to its carousel
 * model, and a page that cannot be fetched shows the error view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CmsPageViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPageIsFetchedIntoItsCarouselsAndAMissingPageShowsTheError() = runBlocking {
        val requests = mutableListOf<String>()
        // Port 0 picks a free loopback port, so the test never collides with another server.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/cms/page/") { exchange ->
            requests += exchange.requestURI.rawPath
            // Only a path ending in /sale counts as found, so the "gone" page below takes the 404
            // branch.
            val found = exchange.requestURI.rawPath.endsWith("/sale")
            val body = if (found) {
                """{"items":[{"cmsType":"CAROUSEL_LARGE","deeplink":"jaltavik://product-listing?campaignId=c1",
                    "maxItemsCount":4,"analyticsTag":"sale"}]}"""
            } else {
                "{}"
            }.toByteArray()
            // The declared length matches the bytes written, so the client reads the whole body,
            // including the "{}" sent with the 404.
            exchange.sendResponseHeaders(if (found) 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val application = RuntimeEnvironment.getApplication()
        val navigator = noOp<AppNavigator>()
        val activityNavigator = noOp<ActivityNavigator>()
        try {
            // SQLiteDatabase.create(null) opens an in-memory database, so the session, favourites
            // and settings caches start empty and leave no file behind.
            val database = AppConfig(SQLiteDatabase.create(null))
            startKoin {
                modules(ApplicationModule.module, app.market.AppModule.module, carouselModule, CmsPageModule.module, module {
                    single<Context> { application }
                    single<AppNavigator> { navigator }
                    single { activityNavigator }
                    single { SessionTokensCache(database) }
                    single { FavouriteProductRepository(database) }
                    single { localBff(server, get()) }  // the program's MoshiHolder (ApplicationModule)
                    single { NotificationsChecker(AppContextWrapper(application)) }
                    single { GetOrInitAppStatsUseCase(SettingsCache(database)) }
                    single { FlagHolder() }
                    single { IxleraUuid("u1") }
                    // Koin keeps a module's singles between tests: this page's service talks to this server.
                    single { CmsService(get()) }
                })
            }
            // parametersOf passes the screen arguments to the view model's factory, and the page
            // id "sale" becomes the last segment of the requested path.
            val page: CmsPageViewModel = GlobalContext.get().get { parametersOf(CmsPageScreenArgs(CmsPageId("sale"), "Sale")) }
            // Reading the state before loading ends would see neither the page nor an error.
            idleUntil { !page.uiState.value.isLoading }
            assertNull(page.uiState.value.appErrorViewEntity)
            // first() takes the carousel model's combined state as it is now, and single() demands
            // exactly one component on the page.
            val carousel = page.cmsViewModel.combinedState().first().items.single() as CarouselContent
            // The component's deeplink becomes the layout's filter value, and maxItemsCount 4
            // becomes a badgeCount of 4 on the next line.
            assertEquals("jaltavik://product-listing?campaignId=c1", carousel.layout?.filter?.value)
            assertEquals(4, carousel.layout?.badgeCount)
            // Initial shows that no products were requested for the carousel before the load
            // intent below.
            assertEquals(Initial, carousel.carouselState)
            // The screen's state carries the page's components; a carousel's load sent as the screen sends it reaches
            // the carousel model (this server has no products: the carousel's error state).
            idleUntil { page.state.value.cmsState.items.isNotEmpty() }
            // The load is wrapped in CallCmsIntent, the same intent the screen sends.
            page.handleIntent(CallCmsIntent(LoadCarousel(carousel)))
            idleUntil { (page.state.value.cmsState.items.single() as CarouselContent).carouselState == ErrorCarouselState }
            // The loop above only waits and gives up silently, so this assertion is what fails the
            // test if the error state never came.
            assertEquals(ErrorCarouselState, (page.state.value.cmsState.items.single() as CarouselContent).carouselState)

            // The missing page is opened with a null title, which the arguments allow.
            val missing: CmsPageViewModel = GlobalContext.get().get { parametersOf(CmsPageScreenArgs(CmsPageId("gone"), null)) }
            idleUntil { !missing.uiState.value.isLoading }
            assertNotNull(missing.uiState.value.appErrorViewEntity)
            // Each model fetched its page once, in the order created: sale, then gone.
            assertEquals(listOf("/api/cms/page/sale", "/api/cms/page/gone"), requests)
        } finally {
            server.stop(0)
        }
    }
}
