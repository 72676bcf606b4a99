/*
 * Serves one carousel product from a local server, builds a ProductCarouselMapper over a
 * ConnectionPool aimed at it, and calls its suspend loadProductCarousel by reflection with a new
 * ResumeSession as the continuation. ResumeSession is built from the mapper and the outer caller,
 * so the reply passes through it to reach runBlocking; deeplink, item ids and analytics tag are
 * then checked.
 */
package app.session

import android.app.Application
import app.address.Deeplink
import app.carousel2.ProductCarouselResponse
import app.uuid.IxleraUuid
import bff.localBff
import bff.programMoshi
import bff.reply
import com.sun.net.httpserver.HttpServer
import homefeed.sections.CarouselProduct
import java.net.InetSocketAddress
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import network.ConnectionPool
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A carousel load whose Java frame is ResumeSession: the network's reply reaches the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResumeSessionTest {

    @Test
    fun aCarouselLoadResumedWithTheNetworkReplyHandsItsResponseToTheCaller() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/product-carousel") { exchange ->
            reply(exchange, 200, """{"isMoreProductsForDeeplink":true,"items":[{"id":"p1","name":"Sneakers",
                "modelName":"M1","brandName":"Brand","gallery":[],
                "priceLabel":{"price":{"value":"99.90","currency":"PLN"},"priceLabelType":"EXACT"},
                "productBadges":[],"productPromoBadges":[],"isProductOfferSponsored":false}]}""")
        }
        server.start()
        try {
            val mapper = ProductCarouselMapper(ConnectionPool(localBff(server, programMoshi())))
            // On the JVM a suspend function takes a trailing Continuation, and getMethod needs the
            // exact parameter types, so the Int is looked up as its boxed class.
            val load = ProductCarouselMapper::class.java.getMethod(
                "loadProductCarousel", Deeplink::class.java, IxleraUuid::class.java,
                Int::class.javaObjectType, String::class.java, Continuation::class.java,
            )
            val response = runBlocking {
                // If the call returns the suspension marker, the coroutine waits until the caller
                // is resumed; any other return value is the result at once.
                suspendCoroutineUninterceptedOrReturn<Any?> { caller ->
                    val frame = ResumeSession::class.java.constructors.single().newInstance(mapper, caller)
                    load.invoke(mapper, Deeplink("/promo"), IxleraUuid("u1"), 2, "tag", frame)
                }
            } as ProductCarouselResponse
            assertEquals(Deeplink("/promo"), response.deeplink)
            assertEquals(listOf("p1"), response.items.map { (it as CarouselProduct).id.value })
            assertEquals("tag", response.analyticsTag)
        } finally {
            // Stops the server even when an assertion throws.
            server.stop(0)
        }
    }
}
