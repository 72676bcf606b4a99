/*
 * Drives the add-gift-card screen in a Robolectric activity over the program's Koin graph, with a
 * local HTTP server answering the gift-card endpoint and a navigator that records what the screen
 * hands back. Local helpers read the screen's texts and act on semantics nodes found by test tag.
 * Each action idles the main looper, so the state it causes is composed before the next assertion.
 * The recorded request bodies prove what was sent, and the recorded navigation results prove what
 * the screen returned.
 */
package app.dispatch6

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.checkout.common.AddGiftCardNavResult
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import parcel.AppNavigator
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot
import bff.calling

/** The add-gift-card form takes digits only, asks for a missing PIN, and hands the checkout the added card returns back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.dispatch6"])
class AddGiftCardScreenTest {
    /**
     * Port 0 lets the system pick a free port. The app reaches this server through pointBffAt
     * below.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /**
     * The paused flag lives on ShadowChoreographer itself, not on this test instance, so it is
     * reset here even when the test fails while frames are paused.
     */
    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        stopKoin()
        server.stop(0)
    }

    @Test
    fun digitsOnlyAMissingPinIsAskedForAndTheAddedCardReturnsTheCheckout() {
        // The server's handler threads append here while the test thread reads, so the list must
        // be thread-safe.
        val bodies = CopyOnWriteArrayList<String>()
        server.createContext("/api/checkout/gift-card") { exchange ->
            bodies += exchange.requestBody.readBytes().decodeToString()
            // A minimal checkout answer: its checkoutChecksum "ck" is the value the returned
            // result is checked against below.
            val body = """{"checkoutChecksum":"ck","cartDetails":{"cartId":"c1","priceCart":{"price":{"value":"0","currency":"PLN"},
                "base":{"value":"0","currency":"PLN"}},"cartQuantity":0,"storeCarts":[],"cartChecksum":"cc"},
                "paymentMethods":[],"deliveryMethods":[]}""".toByteArray()
            // The declared length must equal the number of bytes written next.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // The server is started before the app is pointed at it and before Koin starts, so the
        // screen's first request finds it listening.
        server.start()
        val app = pointBffAt(server)
        startKoin(KoinSetup(app, 1))
        val results = CopyOnWriteArrayList<NavigationResult>()
        // Loaded after startKoin so the recorder joins the running graph; AppNavigator is in
        // LiveGraphTest.WAITING, so no live module registers it.
        loadKoinModules(module {
            single {
                // Only returnResult is recorded, and its first argument is taken as the
                // NavigationResult the screen hands back.
                calling<AppNavigator> { method, args ->
                    if (method.name == "returnResult") results += args[0] as NavigationResult
                }
            }
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AddGiftCardScreen().Content() }
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        fun text() = StartProgram.screenText(activity.window.decorView)
        // Merged semantics let a tag find the node that carries the field's text and actions;
        // first throws if no node has the tag.
        fun node(tag: String) = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // SetText replaces the whole field text as one entry, so the screen's input filter sees
        // "12ab" at once rather than key by key.
        fun type(tag: String, value: String) { node(tag).config[SemanticsActions.SetText].action!!(AnnotatedString(value)); idle() }
        fun submit() { node("addGiftCardSubmitButton").config[SemanticsActions.OnClick].action!!(); idle() }
        idle()
        // Title, both labels and the button text must all be present before anything is typed.
        assertTrue(text().containsAll(listOf("Add gift card", "Card number", "PIN", "Add card")))

        // Letters are refused, digits taken; the button with no PIN asks for it and sends nothing.
        type("addGiftCardCardNumberInput", "12ab")
        // The whole entry "12ab" is refused, leaving the field empty; the letters are not stripped
        // to keep "12".
        assertEquals("", node("addGiftCardCardNumberInput").config[SemanticsProperties.EditableText].text)
        type("addGiftCardCardNumberInput", "1234")
        submit()
        assertTrue("Enter the PIN" in text())
        assertTrue("Enter the card number" !in text())
        // The missing PIN stopped the submit before any request reached the server.
        assertEquals(emptyList<String>(), bodies)

        // With the PIN the card goes to the checkout, and the checkout it returns goes back to the screen below.
        type("addGiftCardCardPinInput", "99")
        assertTrue("Enter the PIN" !in text())
        // The button's spinner animates without end: frames wait while the request runs, and the form
        // is taken down before the looper idles at the end.
        ShadowChoreographer.setPaused(true)
        submit()
        // Waits until the request is answered and the screen has passed a result to the navigator.
        idleUntil { results.isNotEmpty() }
        // The body carries exactly the digits and PIN that were typed.
        assertEquals(listOf("""{"cardNumber":"1234","cardPin":"99"}"""), bodies)
        assertEquals("ck", (results.single().value as AddGiftCardNavResult).response.checkoutChecksum.value)
        // Emptying the content disposes the form and its endless spinner before frames resume.
        activity.setContent {}
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
