/*
 * Starts a local server on /api/checkout that records each request's path and body. Every request
 * gets a minimal checkout whose checksum is "point" for paths ending in /points and "method"
 * otherwise, so the returned checksum shows whose reply the use case handed back. A standalone
 * Koin application, not the global one, is built from the program's modules plus a single holding
 * the local provider. setDeliveryOptions is resolved from it and called with and without a point.
 * Koin and the server are closed in finally.
 */
package app.checkout

import android.app.Application
import app.di.AppModules
import app.feature.di.ApplicationModule
import app.pricing.StoreId
import bff.localBff
import bff.programMoshi
import checkout2.DeliveryMethodCode
import checkout2.DeliveryMethodId
import checkout2.DeliveryPointId
import checkout2.PaymentDeliveryType
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** The delivery method is set first, then the point when one is given; without a point only the method is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetDeliveryOptionsUseCaseTest {

    /**
     * Minimal checkout body; the checksum is the only field the test reads back.
     */
    private fun reply(checksum: String) = """{"checkoutChecksum":"$checksum",
        "cartDetails":{"cartId":"c1","priceCart":{"price":{"value":"0","currency":"PLN"},
          "base":{"value":"0","currency":"PLN"}},"cartQuantity":0,"storeCarts":[],
          "cartChecksum":"cc"},
        "paymentMethods":[],"selectedPaymentMethodCode":null,"statement":null,"deliveryMethods":[]}"""

    @Test
    fun theMethodIsSetThenThePointAndWithoutAPointOnlyTheMethod() = runBlocking {
        val requests = mutableListOf<String>()
        // Port 0 takes a free port, and backlog 0 the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/checkout") { exchange ->
            val path = exchange.requestURI.path
            requests += path + " " + exchange.requestBody.readBytes().decodeToString()
            // The reply depends only on the path suffix, not on the body.
            val bytes = reply(if (path.endsWith("/points")) "point" else "method").toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Nullable, so finally can still run if building the application throws.
        var koin: org.koin.core.Koin? = null
        try {
            val provider = localBff(server, programMoshi())  // the program's Moshi
            // Resolved as the program's modules register it, over the local server's Retrofit.
            koin = koinApplication {
                modules(ApplicationModule.module, app.market.AppModule.module, AppModules.appModule, module { single { provider } })
            }.koin
            val useCase = koin.get<SetDeliveryOptionsUseCase>()

            // A method plus a point should send two requests, the method first.
            val withPoint = useCase.setDeliveryOptions(
                DeliveryMethodId("dm-1"), StoreId("s1"), PaymentDeliveryType.ONLINE,
                DeliveryMethodCode("inpost"), DeliveryPointId("WAW01"),
            )
            // "point" shows that the use case returns the second reply, the one from the points
            // call.
            assertEquals("point", withPoint?.checkoutChecksum?.value)
            assertEquals(
                listOf(
                    """/api/checkout/delivery-method {"id":"dm-1","storeId":"s1","paymentType":"ONLINE"}""",
                    """/api/checkout/delivery-method/inpost/points {"id":"WAW01","storeId":"s1"}""",
                ),
                requests,
            )

            // No point chosen (a courier): the method reply comes back and no point is sent.
            requests.clear()
            val methodOnly = useCase.setDeliveryOptions(
                DeliveryMethodId("dm-2"), null, PaymentDeliveryType.ONLINE, DeliveryMethodCode("dpd"), null,
            )
            assertEquals("method", methodOnly?.checkoutChecksum?.value)
            // substringBefore(' ') keeps only the paths, so this step checks the count and order
            // of requests, not their bodies.
            assertEquals(listOf("/api/checkout/delivery-method"), requests.map { it.substringBefore(' ') })
        } finally {
            koin?.close()  // else the modules' singletons (a client aimed at this server) outlive the test
            server.stop(0)
        }
    }
}
