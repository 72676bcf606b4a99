/*
 * Serves a market list and a user with a STANDARD club type. The market JSON comes from another
 * test and is edited to enable club and gift card services and to add a join media link.
 * loadClubState is called three times: with no market chosen, which must throw
 * IllegalStateException; after writing pl as the default market; and after saving session tokens,
 * passing true. The first successful result has no club type but does carry the market's flags and
 * join image. The last one carries STANDARD and no phone number.
 */
package club.lanvotro

import android.app.Application
import app.data.repository.DefaultMarketCodePreference
import app.jalreno.ClubStatus
import app.market.SessionTokensItem
import app.markets.SelectedMarketRepositoryTest
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signout.SessionTokensRepository
import java.net.InetSocketAddress

/**
 * The live graph's ClubStateLoader joins the selected market's club settings (from the BFF app
 * config) with the signed-in user's club data (from the BFF user call); without a selected market
 * it fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClubStateLoaderTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun clubStateJoinsMarketAndUserClubData() {
        // replace changes only exact matches, so these services and mediaLinks fragments must
        // appear in that market JSON exactly as written.
        val market = SelectedMarketRepositoryTest().market("pl", "pl")
            .replace(""""services":[{"service":"RESERVATION","status":true}]""",
                """"services":[{"service":"VALVOTRA_CLUB","status":true},{"service":"GIFT_CARDS","status":true}]""")
            .replace(""""mediaLinks":null""", """"mediaLinks":[{"linkType":"VALVOTRA_CLUB_JOIN","url":"https://join"}]""")
        val user = """{"id":"u1","email":"ann@example.com","firstName":null,"lastName":null,"addresses":[],
            "defaultDeliveryAddressId":null,"defaultBillingAddressId":null,"loyaltyCardNumber":null,
            "jalreNoData":{"id":"c1","email":null,"type":"STANDARD","hasPhoneNumber":false}}"""
        // Every path other than the user call gets the app config JSON, so the config request
        // needs no exact path here.
        server.createContext("/") { exchange ->
            val body = (if (exchange.requestURI.path == "/api/users/me") user
                else """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},"markets":[$market]}""").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app = pointBffAt(server)
        val koin = startKoin(KoinSetup(app, 1)).koin
        val loader = koin.get<ClubStateLoader>()
        runBlocking {
            assertTrue(runCatching { loader.loadClubState(false) }.exceptionOrNull() is IllegalStateException)

            koin.get<DefaultMarketCodePreference>().write("pl")
            val signedOut = loader.loadClubState(false)
            assertNull(signedOut.currentUserClubType)
            assertTrue(signedOut.isClubSupportedByMarket)
            // Gold is not among the enabled services, so gold support is false while club and gift
            // card support are true.
            assertFalse(signedOut.isClubGoldSupportedByMarket)
            assertTrue(signedOut.areGiftCardsSupportedByMarket)
            assertEquals("https://join", signedOut.media!!.joinImageUrl)
            // Only a plain join link is given, so the gold join image is null.
            assertNull(signedOut.media!!.joinGoldImageUrl)

            koin.get<SessionTokensRepository>().save(SessionTokensItem("access", 1, "1", "refresh", "2"))
            val member = loader.loadClubState(true)
            assertEquals(ClubStatus.STANDARD, member.currentUserClubType)
            // The expected false matches hasPhoneNumber in the user's jalreNoData.
            assertEquals(false, member.hasPhoneNumber)
        }
    }
}
