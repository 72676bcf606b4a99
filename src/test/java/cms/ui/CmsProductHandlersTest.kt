/*
 * Builds the product carousel view model from a real Koin graph: the app's modules plus stubs. The
 * stubs are an in-memory SQLite database behind the session, favourites and settings caches, a BFF
 * client aimed at a loopback port with no server, and a recording navigator. The view model is
 * resolved with the carousel data and an error handler as parameters. The click and toggle
 * handlers are then built on it and invoked. With no carousel loaded and no stored session, clicks
 * open product pages by id alone, and adding a favourite routes to the login chooser.
 */
package cms.ui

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
import app.di.modules.CarouselModule
import app.feature.di.ApplicationModule
import app.flag.FlagHolder
import app.home.promo.ProductCarouselViewModel
import app.network.GetOrInitAppStatsUseCase
import app.pricing.ProductId
import app.uuid.IxleraUuid
import appcontext.AppContextWrapper
import banner.BannerType
import bff.calling
import bff.localBff
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import favourites.model.Favourites
import network.ConnectionPool
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The CMS product handlers over a carousel's view model as CarouselModule builds it: a click opens
 * the product page, a favourite toggle without a session goes to the login with the product.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CmsProductHandlersTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aClickOpensTheProductAndAToggleWithoutASessionOpensTheLogin() {
        val opened = mutableListOf<Pair<String, Any?>>()
        val navigator = calling<AppNavigator> { method, args -> opened += method.name to args.firstOrNull() }
        val application = RuntimeEnvironment.getApplication()
        // SQLiteDatabase.create(null) gives an in-memory database, so every cache built on it
        // starts empty and no session is stored.
        val database = AppConfig(SQLiteDatabase.create(null))
        startKoin {
            modules(ApplicationModule.module, app.market.AppModule.module, app.carousel.carouselModule, CarouselModule.module, module {
                single<Context> { application }
                single<AppNavigator> { navigator }
                single { SessionTokensCache(database) }
                single { FavouriteProductRepository(database) }
                // The BFF client is aimed at loopback port 1, where the test runs no server.
                single { localBff("http://127.0.0.1:1/", get()) }
                single { NotificationsChecker(AppContextWrapper(application)) }
                single { GetOrInitAppStatsUseCase(SettingsCache(database)) }
                single { FlagHolder() }
                single { IxleraUuid("u1") }
                // Each of the eight constructor arguments is resolved from this graph by type.
                single { FavouritesComponentOperations(get(), get(), get(), get(), get(), get(), get(), get()) }
                single { ConnectionPool(get()) }
            })
        }
        // Both error callbacks throw an AssertionError wrapping the failure they are given.
        val errors = object : CmsComponentErrorHandler {
            override fun handleAddFavouriteError(error: Throwable) = throw AssertionError(error)
            override fun handleRemoveFavouriteError(error: Throwable) = throw AssertionError(error)
        }
        // The campaignId value c1 in this deeplink is what appears as the campaign in the login
        // destination checked below.
        val data = CmsCarouselData(
            position = 0, listName = "home", headerComponent = null, deeplink = Deeplink("jaltavik://product-listing?campaignId=c1"),
            disableShowMore = null, maxItemsCount = 2, analyticsTag = "tag", contextProductId = null,
        )
        // parametersOf passes data and then errors, in that order, to the view model's definition
        // in the graph.
        val viewModel: ProductCarouselViewModel = GlobalContext.get().get { parametersOf(data, errors) }

        // No carousel loaded: each product opens by its id alone.
        val click = CmsProductClickHandler(viewModel)
        click("p1")
        click("p2")
        assertEquals(
            listOf("openProductPage" to ProductPageArgs(ProductId("p1")), "openProductPage" to ProductPageArgs(ProductId("p2"))),
            opened,
        )

        // Adding a favourite with no session leads to the login, carrying the product and campaign.
        CmsProductToggleHandler(viewModel)("p3", true)
        // The toggle completes asynchronously, so the test waits for a third navigator call before
        // checking it.
        idleUntil { opened.size == 3 }
        assertEquals(
            "openLoginOrRegisterChooser" to LoginOrRegisterChooserArgs(
                PostLoginDestination.FavouritesAddItem(ProductId("p3"), Favourites(BannerType.LISTING, "c1", null, null)),
            ),
            opened[2],
        )
        // Destroys the view model once the checks are done, before tearDown stops Koin.
        viewModel.destroyViewModel()
    }
}
