package app.auth2

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import app.club.UnsupportedStatus
import app.data.repository.DefaultMarketCodePreference
import app.data.repository.UserCache
import app.home.HomeViewModel
import app.home.RefreshAll
import app.markets.SelectedMarketRepositoryTest
import club.lanvotro.AvailableFundsStatusHolder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import app.jalreno.ClubStatus
import app.market.SessionTokensItem
import app.uuid.IxleraUuid
import bff.noOp
import bff.pointBffAt
import parcel.AppNavigator
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signout.SessionTokensRepository
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live graph's UserSessionRefresher asks the BFF for the signed-in user (through AuthApiClient
 * and the user service) and keeps it in the user cache, stored in the database; signed out it asks
 * nothing, and a failed fetch gives null and leaves the cached user as it was; a cancelled fetch is
 * no failure (the home screen's club status stays as it was).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSessionRefresherTest {
    private val paths = CopyOnWriteArrayList<String>()
    private var status = 200
    private var config = ""
    private val held = arrayOf(CountDownLatch(0))
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            paths += exchange.requestURI.path
            if (exchange.requestURI.path == "/api/users/me") held[0].await()
            val body = if (exchange.requestURI.path == "/api/app-config") config.toByteArray()
                else if (status == 200) USER.toByteArray() else ByteArray(0)
            exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        executor = Executors.newCachedThreadPool()
        start()
    }

    @After
    fun stop() {
        held[0].countDown()
        stopKoin()
        server.stop(0)
    }

    @Test
    fun refreshFetchesTheUserOnlyWhenSignedInAndKeepsItOnFailure() {
        val app = pointBffAt(server)
        val koin = startKoin(KoinSetup(app, 1)).koin
        val refresher = koin.get<UserSessionRefresher>()
        runBlocking {
            assertNull(refresher(true))
            assertEquals(emptyList<String>(), paths)

            koin.get<SessionTokensRepository>().save(SessionTokensItem("access", 1, "1", "refresh", "2"))
            val user = refresher(false)!!
            assertEquals("u1", user.id.value)
            assertEquals("Ann", user.firstName!!.value)
            assertEquals(ClubStatus.GOLD, user.clubData!!.type)
            assertEquals(listOf("a1", "a2"), user.addresses.map { it.getId().value })
            assertEquals(user, koin.get<UserCache>().loadUser())
            // The user is stored: a cache over the same database (the next start) loads it whole.
            assertEquals(user, UserCache(koin.get(), koin.get()).loadUser())
            assertEquals(listOf("/api/users/me"), paths)

            // A valid cached user is handed back without a call.
            assertEquals(user, refresher(false))
            assertEquals(1, paths.size)

            status = 500
            assertNull(refresher(true))
            assertEquals(user, koin.get<UserCache>().loadUser())
        }
    }

    @Test
    fun aClubFundsRefreshCutShortByLeavingHomeLeavesTheClubStatusAlone() {
        val market = SelectedMarketRepositoryTest().market("pl", "pl")
            .replace(""""services":[{"service":"RESERVATION","status":true}]""", """"services":[{"service":"VALVOTRA_CLUB","status":true}]""")
        config = """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},"markets":[$market]}"""
        val koin = startKoin(KoinSetup(pointBffAt(server), 1)).koin
        // The program binds no AppNavigator (the home screen's navigator calls go nowhere here).
        loadKoinModules(module { single { noOp<AppNavigator>() }; single { IxleraUuid("u1") } })
        runBlocking {
            koin.get<DefaultMarketCodePreference>().write("pl")
            koin.get<SessionTokensRepository>().save(SessionTokensItem("access", 1, "1", "refresh", "2"))
        }
        held[0] = CountDownLatch(1)
        val home = koin.get<HomeViewModel>()
        val owner = ViewModelStore().apply { put("home", home) }
        home.handleIntent(RefreshAll)
        idleUntil { "/api/users/me" in paths }
        // Home goes away while the signed-in user is being fetched: the refresh did not end, so the
        // app-wide club status is not turned into "not logged in".
        owner.clear()
        held[0].countDown()
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertEquals(UnsupportedStatus, koin.get<AvailableFundsStatusHolder>().state.value)
    }

    private companion object {
        const val ADDRESS = """{"firstName":"Ann","lastName":"Lee","phoneNumber":"600","street":"Elm",
            "buildingNumber":"1","localNumber":null,"postCode":"00-001","city":"Town","country":"PL"}"""
        const val USER = """{"id":"u1","email":"ann@example.com","firstName":"Ann",
            "lastName":null,"addresses":[{"type":"UNKNOWN"},
            {"id":"a1","type":"PERSONAL","addressHash":"h1","basicData":$ADDRESS},
            {"id":"a2","type":"COMPANY","addressHash":null,"basicData":$ADDRESS,"companyName":null,"vatId":"V1"}],
            "defaultDeliveryAddressId":null,"defaultBillingAddressId":null,
            "loyaltyCardNumber":null,"jalreNoData":{"id":"c1","email":null,"type":"GOLD","hasPhoneNumber":true}}"""
    }
}
