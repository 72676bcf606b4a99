package app.home

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.carousel.carouselModule
import app.context.NotificationsChecker
import app.data.repository.DefaultMarketCodePreference
import app.data.repository.FavouriteProductRepository
import app.data.repository.SessionTokensCache
import app.data.repository.SettingsCache
import app.database.AppConfig
import app.di11.MoshiHolder
import app.feature.di.ApplicationModule
import app.flag.FlagHolder
import app.home2.BottomBannerHidden
import app.home2.BottomBannerVisible
import app.navigation.ActivityNavigator
import app.network.GetOrInitAppStatsUseCase
import app.network.UpdateAppStatsHolder
import app.network.UpdateAppStatsUseCase
import app.uuid.IxleraUuid
import appcontext.AppContextWrapper
import bff.localBff
import bff.noOp
import bff.reply
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import usecase.StoreInfoAboutModivoClubOfferShownUseCase
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import pl.jaltavik.PlTestRepositories.Companion.idleUntil

/**
 * The home screen's view model from homeModule: a failed first load shows the error view, a load
 * fills the CMS content and offers a guest the login banner, a failed refresh only shows a snackbar; a guest's
 * club banner opens the login chooser and the market's adopted currency banner closes; the club offer
 * waits five launches after it was shown and comes once a session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun homeLoadsItsContentShowsErrorsAndOffersTheClub() {
        var status = 500
        server.createContext("/api/cms/home") { exchange ->
            val body = """{"items":[{"cmsType":"MARKETING_BAR","title":"Sale"},
                {"cmsType":"MARKETING_BAR","title":"New in"}]}""".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // The selected market has the club and an adopted currency.
        val market = app.markets.SelectedMarketRepositoryTest().market("pl", "pl")
            .replace(""""services":[{"service":"RESERVATION","status":true}]""", """"services":[{"service":"VALVOTRA_CLUB","status":true}]""")
            .replace(""""adoptedCurrency":null""", """"adoptedCurrency":{"rate":"0.25","currency":"EUR"}""")
        server.createContext("/api/app-config") { exchange ->
            val body = """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},"markets":[$market]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val calls = mutableListOf<String>()
        val koin = startHome(calls)
        runBlocking { koin.get<DefaultMarketCodePreference>().write("pl") }
        val home = koin.get<HomeViewModel>()
        // What runs as long as the view model (its combined state's collector); an intent's own jobs end.
        val steady = home.viewModelScope.coroutineContext.job.children.count()
        fun send(intent: HomeIntent) {
            home.handleIntent(intent)
            idleUntil { home.viewModelScope.coroutineContext.job.children.count() <= steady }
        }

        send(LoadScreen)
        assertNotNull(home.state.value.errorState)
        // A guest is offered the login banner, not the club's.
        assertEquals(listOf("showLoginBanner"), calls)

        status = 200
        send(LoadScreen)
        assertNull(home.state.value.errorState)
        assertEquals(false, home.state.value.isLoading)
        assertEquals(2, runBlocking { home.cmsViewModel.combinedState().first() }.items.size)

        status = 500
        send(RefreshAll)
        assertNotNull(home.state.value.snackbarState)
        assertNull(home.state.value.errorState)
        assertEquals(2, runBlocking { home.cmsViewModel.combinedState().first() }.items.size)

        send(InfoButtonClicked)
        assertEquals(listOf("showLoginBanner", "showLoginBanner", "openInfo"), calls)

        // A guest's club banner (the refresh loaded the funds status) opens the login chooser.
        send(JalreNoBannerClicked)
        assertEquals("openLoginOrRegisterChooser", calls.last())
        // The market's adopted currency has its banner until it is closed.
        val banner = home.combinedState.value.bottomBannerState as BottomBannerVisible
        assertEquals("1 EUR = 4,00000 PLN", banner.text.resolve(RuntimeEnvironment.getApplication()))
        home.handleIntent(HideAdoptedCurrencyBanner)
        idleUntil { home.combinedState.value.bottomBannerState == BottomBannerHidden }
        assertEquals(BottomBannerHidden, home.combinedState.value.bottomBannerState)
    }

    /**
     * A value the app does not list (a new visual content type on one banner's image) reads as the enum's
     * UNKNOWN_TYPE: the home shows that banner and the rest, not the error view.
     */
    @Test
    fun aValueTheAppDoesNotListInOneComponentLeavesTheHomeShown() {
        server.createContext("/api/cms/home") { exchange ->
            val image = """{"url":"https://img/b.jpg","type":"IMAGE","visualContentType":"ILLUSTRATION"}"""
            val body = """{"items":[{"cmsType":"BANNER","bannerMediaLink":{"type":"IMAGE","light":$image,"dark":$image}},
                {"cmsType":"MARKETING_BAR","title":"Sale"}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val home = startHome(mutableListOf()).get<HomeViewModel>()
        val steady = home.viewModelScope.coroutineContext.job.children.count()
        home.handleIntent(LoadScreen)
        idleUntil { home.viewModelScope.coroutineContext.job.children.count() <= steady }

        assertNull(home.state.value.errorState)
        assertEquals(2, runBlocking { home.cmsViewModel.combinedState().first() }.items.size)
    }

    /** Koin with homeModule over an in-memory database and the local server; navigator calls go to [calls]. */
    private fun startHome(calls: MutableList<String>): Koin {
        val navigator = Proxy.newProxyInstance(AppNavigator::class.java.classLoader, arrayOf(AppNavigator::class.java)) { _, m, _ ->
            when (m.name) {
                "hashCode" -> 0
                "equals" -> false
                "toString" -> "navigator"
                else -> { calls += m.name; null }
            }
        } as AppNavigator
        val database = AppConfig(SQLiteDatabase.create(null))
        return startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(ApplicationModule.module, app.market.AppModule.module, carouselModule, homeModule, module {
                single { navigator }
                single { noOp<ActivityNavigator>() }
                single { SessionTokensCache(database) }
                single { FavouriteProductRepository(database) }
                single { localBff(server, get<MoshiHolder>()) }
                single { SettingsCache(database) }
                single { GetOrInitAppStatsUseCase(get()) }
                single { NotificationsChecker(AppContextWrapper(RuntimeEnvironment.getApplication())) }
                single { FlagHolder() }
                single { IxleraUuid("u1") }
            })
        }.koin
    }

    @Test
    fun aFirstLoadAskedForAgainWhileItRunsKeepsItsFailedLoadsErrorView() {
        val answer = CountDownLatch(1)
        val asked = AtomicInteger()
        server.createContext("/api/cms/home") { exchange -> asked.incrementAndGet(); answer.await(); reply(exchange, 500, "") }
        server.start()
        val home = startHome(mutableListOf()).get<HomeViewModel>()
        val steady = home.viewModelScope.coroutineContext.job.children.count()
        home.handleIntent(LoadScreen)
        idleUntil { asked.get() == 1 }
        // HomeContent composed anew over this view model while the page loads (the activity recreated) asks again.
        home.handleIntent(LoadScreen)
        answer.countDown()
        idleUntil { home.viewModelScope.coroutineContext.job.children.count() <= steady }
        assertNotNull(home.state.value.errorState)
    }

    @Test
    fun homeOffersTheClubFiveLaunchesAfterItWasShownAndOnceASession() {
        server.start()
        val calls = mutableListOf<String>()
        val koin = startHome(calls)
        val home = koin.get<HomeViewModel>()
        val launch = UpdateAppStatsHolder(UpdateAppStatsUseCase(koin.get(), koin.get()))
        // The user is not in the club.
        koin.get<app.club2.FundsStatusStore>().fundsStatus.value = app.club.NotInClub
        runBlocking {
            // The offer was shown at launch 0.
            koin.get<StoreInfoAboutModivoClubOfferShownUseCase>()()
            repeat(4) { launch() }
            assertFalse(home.syncJalreNoStatus())
            launch()
            assertTrue(home.syncJalreNoStatus())
            // Shown in this session: not again.
            koin.get<club.lanvotro.FlagHolder>().flag = true
            assertFalse(home.syncJalreNoStatus())
        }
        assertEquals(listOf("showHomeBanner"), calls)
    }
}
