/*
 * Builds a JsInterfaceBridge with a predicate for the app's own URLs and a lambda that collects
 * events. It then feeds the bridge URLs, page messages and a deeplink, and checks the resulting
 * WebViewEvents in order. shouldOverrideUrlLoading returns true for each URL the bridge turns into
 * an event.
 */
package app.callbacks2

import android.app.Application
import android.content.Intent
import app.address.Deeplink
import app.webview.state.OpenClickableLink
import app.webview.state.OpenComponentIntent
import app.webview.state.OpenDeeplink
import app.webview.state.RefreshTokenEvent
import app.webview.state.WebViewEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The page's JavaScript bridge: phone/mail links leave as intents, PDFs open as links, the app's
 * own URLs as deeplinks; any other URL and any other message are left to the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsInterfaceBridgeTest {
    @Test
    fun linksAndMessagesBecomeWebViewEvents() {
        val events = mutableListOf<WebViewEvent>()
        // URLs starting with the shop prefix count as the app's own and become deeplinks.
        val bridge = JsInterfaceBridge({ it.startsWith("https://shop.example/") }, { events += it })

        assertTrue(bridge.shouldOverrideUrlLoading("tel:+48123"))
        assertTrue(bridge.shouldOverrideUrlLoading("https://cdn.example/terms.pdf"))
        assertTrue(bridge.shouldOverrideUrlLoading("https://shop.example/p/1"))
        assertFalse(bridge.shouldOverrideUrlLoading("https://other.example/"))
        bridge.postMessage("refreshToken")
        assertEquals(RefreshTokenEvent, events.last())
        // "close" adds no event, so the next event after RefreshTokenEvent is the deeplink.
        bridge.postMessage("close")
        bridge.deeplinkHandler("app://cart")

        val intent = (events[0] as OpenComponentIntent).intent
        assertEquals(Intent.ACTION_VIEW to "tel:+48123", intent.action to intent.data.toString())
        assertEquals(OpenClickableLink("https://cdn.example/terms.pdf", true), events[1])
        assertEquals(OpenDeeplink(Deeplink("https://shop.example/p/1")), events[2])
        // drop(3) skips the three URL events, leaving the events from the message and the deeplink
        // handler.
        assertEquals(listOf(RefreshTokenEvent, OpenDeeplink(Deeplink("app://cart"))), events.drop(3))
        assertTrue(bridge.shouldOverrideUrlLoading("mailto:ann@example.com"))
        // A mailto link, like a tel link, becomes a view intent with the URL as its data.
        assertEquals("mailto:ann@example.com", (events.last() as OpenComponentIntent).intent.data.toString())
    }
}
