/*
 * Serves promotion JSON from a local HTTP server, points the program's BFF at it and takes the
 * AccountLoader from the started Koin graph. The handler picks its answer by the last path
 * segment: two known ids get a promotion body, and any other id gets a 404 with no body. The
 * Robolectric notification manager is switched between loads, so the same promotion id is checked
 * once with notifications off and once with them on.
 */
package account2

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import app.account.CodeType
import app.account.PromotionBadge
import app.account.PromotionId
import app.color.Color2
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import errors.AppErrorHttp
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * The live graph's AccountLoader fetches a promotion from the BFF; the one notifications promotion
 * asks for notifications when they are off, and a failed fetch becomes a failure result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountLoaderTest {
    /**
     * Port 0 lets the system pick a free port, so parallel runs never clash over a fixed one.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        stopKoin()
        // stop(0) closes the server at once, without waiting for exchanges still in progress.
        server.stop(0)
    }

    /**
     * Builds one complete promotion body in which only the headline varies, so a headline check
     * tells the two served promotions apart. The badge has no background colour and the code type
     * is QR.
     */
    private fun promotion(headline: String) = """{"photo":{"type":"IMAGE",
        "light":{"url":"https://img/l","type":"IMAGE","visualContentType":null},
        "dark":{"url":"https://img/d","type":"IMAGE","visualContentType":null}},
        "headline":"$headline","description":"d","badge":{"text":"new","textColor":{"light":"#000000",
        "dark":"#FFFFFF"},"backgroundColor":null},"button":{"text":"Go","link":"app://go"},
        "termsUrl":"https://terms","code":"ABC","codeType":"QR","unavailabilityReasonMessage":null}"""

    @Test
    fun loadsPromotionsAndAsksForNotificationsOnlyForTheirPromotion() {
        // The loader treats this id as the notifications promotion; it is also the path segment
        // the server answers.
        val notificationsId = "ca84367c-813e-4a05-adc1-611c7bca762a"
        server.createContext("/api/promotions/") { exchange ->
            val id = exchange.requestURI.path.substringAfterLast('/')
            val body = when (id) {
                notificationsId -> promotion("Turn on")
                "p2" -> promotion("Spring")
                else -> null
            }?.toByteArray()
            // A length of -1 tells HttpServer that no body follows, which matches the 404; a 200
            // sends the exact byte count instead.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            // The stream is closed on both branches, and closing it ends the exchange.
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        server.start()
        val app = pointBffAt(server)
        // Notifications are switched off before the loader is built, so the first load sees them
        // off.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val loader = startKoin(KoinSetup(app, 1)).koin.get<AccountLoader>()
        runBlocking {
            val asking = loader.loadAccountResult(PromotionId(notificationsId)) as AccountLoadSuccess
            assertTrue(asking.enableNotificationsRequired)
            assertEquals("Turn on", asking.promotion.headline)
            assertEquals(CodeType.QR, asking.promotion.codeType)
            // The button is nullable in the model; this body always carries one.
            assertEquals("app://go", asking.promotion.button!!.link.value)
            assertEquals(PromotionBadge("new", Color2("#000000", "#FFFFFF"), null), asking.promotion.badge)

            val other = loader.loadAccountResult(PromotionId("p2")) as AccountLoadSuccess
            assertFalse(other.enableNotificationsRequired)
            assertEquals("Spring", other.promotion.headline)

            // With notifications on, their promotion asks for nothing.
            shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(true)
            assertFalse((loader.loadAccountResult(PromotionId(notificationsId)) as AccountLoadSuccess).enableNotificationsRequired)
            // A 404 from the server comes back as a failure result holding an HTTP error, not as a
            // thrown exception.
            val missing = loader.loadAccountResult(PromotionId("gone")) as AccountLoadFailure
            assertTrue(missing.appError is AppErrorHttp)
        }
    }
}
