package app.elverix

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.address.HomeDestination
import app.data.repository.DefaultMarketCodePreference
import app.database.AppConfig
import app.di11.MoshiHolder
import app.feature.di.ApplicationModule
import app.markets.SelectedMarketRepositoryTest
import app.navigation.ActivityNavigator
import app.navigation.AppStoreNavigator
import app.network.AppConfigNetwork
import app.ui.apperror.ErrorButtonAction
import appcontext.AppContextWrapper
import bff.localBff
import bff.noOp
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.SplashOnboardingArgs
import com.valvotra.modivoapp.feature.elveRix.ElveRixScreenArgs
import elverix.ElveRixIntent
import ixlera.UpdateIxleraApiKeyUseCase
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.jaltavik.eobuwieapp.R
import update.status.UpdateStatusForced
import update.status.UpdateStatusOptional
import update.status.UpdateStatusReady
import bff.calling

/**
 * The update screen fetches the app config and applies it for the selected market, then goes on
 * to its destination; without the market onboarding starts over; a failed fetch shows the error
 * view with a try-again button (an expired session too); a forced app update fetches nothing; an
 * optional update stays optional while the installed version meets the config's minimum.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElveRixViewModelTest {

    private val sample = SelectedMarketRepositoryTest()
    private var status = 200
    private var requests = 0
    private var codes = listOf("pl" to "pl", "cz" to "cs")
    /** The app config's version fields, as the server writes them (none by default). */
    private var versions = ""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/app-config") { exchange ->
            requests++
            val body = """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z","configVersion":"8"$versions},
                "markets":[${codes.joinToString(",") { sample.market(it.first, it.second) }}]}""".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val moshi = SelectedMarketRepositoryTest.marketsMoshi()
    private val database = AppConfig(SQLiteDatabase.create(null))
    private val calls = mutableListOf<Pair<String, Any?>>()
    private val koin by lazy { updateKoin(server, moshi, database) { name, arg -> calls += name to arg } }

    companion object {
        /**
         * The update screens' Koin, started as the program starts it (the session reset's offline sign-out is looked up
         * in it, signout.KoinLazyHolder), over [server]'s app config; each navigator call goes to [onNavigatorCall].
         */
        fun updateKoin(server: HttpServer, moshi: MoshiHolder, database: AppConfig, onNavigatorCall: (String, Any?) -> Unit) = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(ApplicationModule.module, app.market.AppModule.module, module {
                single { database }
                single { moshi }
                single { AppContextWrapper(RuntimeEnvironment.getApplication()) }
                single { AppConfigNetwork(api.ConfigStore(localBff(server, moshi))) }
                single { calling<AppNavigator> { m, a -> onNavigatorCall(m.name, a?.firstOrNull()) } }
                single { noOp<ActivityNavigator>() }
                single { noOp<AppStoreNavigator>() }
            })
        }.koin
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    private fun load(args: ElveRixScreenArgs): ElveRixViewModel {
        calls.clear()
        runBlocking { koin.get<DefaultMarketCodePreference>().write("cz") }
        val viewModel = koin.get<ElveRixViewModel> { parametersOf(args) }
        viewModel.onIntent(ElveRixIntent.Load)
        val start = System.currentTimeMillis()
        while (args.updateType != UpdateStatusForced && calls.isEmpty() && viewModel.screenState.value.errorViewEntity == null &&
            System.currentTimeMillis() - start < 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        return viewModel
    }

    @Test
    fun anOptionalUpdateStaysOptionalWhileTheInstalledVersionMeetsTheMinimum() {
        // A newer version is out, but the config asks for no newer minimum than the installed one.
        versions = ""","androidLatestVersion":{"version":"999999","versionName":"99.0"}"""
        runBlocking { koin.get<DefaultMarketCodePreference>().write("cz") }
        val optional = koin.get<ElveRixViewModel> { parametersOf(ElveRixScreenArgs(UpdateStatusOptional, null)) }
        optional.onIntent(ElveRixIntent.Load)
        idleUntil { database.appUpdateConfigItemQueries.select() != null && !optional.loadingState.value }
        assertEquals(UpdateStatusOptional, optional.screenState.value.updateType)
    }

    @Test
    fun configIsAppliedThenDestinationOpensElseOnboardingOrErrorView() {
        val ready = load(ElveRixScreenArgs(UpdateStatusReady, HomeDestination))
        assertEquals(listOf("openCustomDestination" to HomeDestination), calls)
        assertEquals(UpdateStatusReady, ready.screenState.value.updateType)
        assertEquals("8", database.appUpdateConfigItemQueries.select()?.configVersion)
        // The refreshed selected market is applied at once, as choosing a market applies it: the marketing SDK gets its key.
        assertEquals("k", koin.get<UpdateIxleraApiKeyUseCase>().apiKey)

        // The selected market is no longer in the list.
        codes = listOf("pl" to "pl")
        load(ElveRixScreenArgs(UpdateStatusReady, HomeDestination))
        assertEquals(listOf("openSplashOnboarding" to SplashOnboardingArgs(HomeDestination)), calls)
        runBlocking { assertNull(koin.get<DefaultMarketCodePreference>().read()) }

        status = 500
        val failed = load(ElveRixScreenArgs(UpdateStatusReady, HomeDestination))
        assertEquals(emptyList<Any>(), calls)
        assertFalse(failed.loadingState.value)
        assertNull(failed.screenState.value.updateType)
        assertEquals(ErrorButtonAction.REFRESH, failed.screenState.value.errorViewEntity?.buttonActionType)
        // Try again on the same screen: the error view goes and the destination opens.
        status = 200; calls.clear()
        runBlocking { koin.get<DefaultMarketCodePreference>().write("pl") }
        failed.onIntent(ElveRixIntent.Load)
        idleUntil { calls.isNotEmpty() }
        assertEquals(listOf("openCustomDestination" to HomeDestination), calls)
        assertNull(failed.screenState.value.errorViewEntity)
        // An expired session shows the unexpected-logic error with try again, not the login button.
        status = 401
        val expired = load(ElveRixScreenArgs(UpdateStatusReady, HomeDestination)).screenState.value.errorViewEntity!!
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getString(R.string.fullscreen_error_unexpected_app_logic_title), expired.title.resolve(context))
        assertEquals(ErrorButtonAction.REFRESH, expired.buttonActionType)

        // A forced app update only waits for the store.
        val before = requests
        val forced = load(ElveRixScreenArgs(UpdateStatusForced, null))
        // Time for a request, were one sent.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertEquals(before, requests)
        assertEquals(UpdateStatusForced, forced.screenState.value.updateType)
    }
}
