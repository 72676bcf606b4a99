/*
 * Checks that the resolver sends an ordinary web link to a local HTTP server and returns the
 * deeplink in its answer. It also checks that a OneLink link is answered from the result placed in
 * the ReferenceHolder, with no further request. The server records each query string it receives,
 * so the size of that list shows which path the resolver took.
 */
package app.deeplink3

import android.app.Application
import app.address.Deeplink
import app.context.AppContextHolder
import app.deeplink.ResolvedOneLink
import app.deeplink2.DeeplinkFetcher
import app.deeplink2.OneLinkResolver
import app.model.OneLinkUrlMatcher
import app.model.ReferenceHolder
import bff.localBff
import bff.programMoshi
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.SessionObserver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkResolverTest {

    @Test
    fun webLinksAreAskedOfTheServerAndOneLinksTakeTheResolvedLink() = runBlocking {
        val asked = mutableListOf<String>()
        // Port 0 lets the system choose a free port, and backlog 0 takes the default; localBff is
        // handed the server itself, so the port is never read here.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/deeplink") { exchange ->
            asked += exchange.requestURI.query
            // Every request gets this same body whatever its query, so only the recorded queries
            // show which link was sent.
            val body = """{"deeplink":"jaltavik://cart"}""".toByteArray()
            // The declared length is the byte count of the body written next; closing the stream
            // in use ends the exchange.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val provider = localBff(server, programMoshi())
            val holder = ReferenceHolder()
            // The OneLink resolver shares the holder that the test fills later, so setting its
            // target changes what the second resolve returns.
            val resolver = DeeplinkResolver(
                DeeplinkFetcher(SessionObserver(provider)),
                OneLinkResolver(holder),
                AppContextHolder(RuntimeEnvironment.getApplication()),
                OneLinkUrlMatcher(),
            )

            assertEquals(Deeplink("jaltavik://cart"), resolver.resolve("https://shop.example/cart"))
            // Exactly one request, carrying the web link as the rawLink query parameter.
            assertEquals(listOf("rawLink=https://shop.example/cart"), asked)

            // A OneLink link waits for the attribution result; one in the app's scheme needs no request.
            holder.target = ResolvedOneLink("jaltavik://product/1", hashMapOf<Any, Any>())
            assertEquals(Deeplink("jaltavik://product/1"), resolver.resolve("https://shopmain.onelink.me/abc"))
            // The count is still the single request from the first resolve, so the OneLink link
            // was answered from the holder and not from the server.
            assertEquals(1, asked.size)
        } finally {
            // Stopping in finally frees the port even when an assertion fails; the 0 means no wait
            // for open exchanges.
            server.stop(0)
        }
    }
}
