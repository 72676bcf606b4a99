/*
 * Runs the checkout address use cases against a local HTTP server on a free loopback port, with
 * Koin started from the program's own setup and pointed at that server. Each test queues canned
 * (status, body) replies in replies before it calls a use case. The one handler on the address
 * path hands those replies out in order. It also logs each request's method, path and addressType
 * role into requests, and its raw body into bodies, and the assertions read both lists. koin() has
 * to run before any use-case call in a test, and stop() shuts down Koin and the server afterwards.
 */
package app.checkout

import app.user.PhoneNumber
import app.user.UserAddressData
import app.user.UserAddressId
import bff.pointBffAt
import checkout2.CheckoutSuccess
import checkout2.Company
import checkout2.DeliveryPointId
import checkout2.FormFailure
import checkout2.AddressFormFailure
import checkout2.FormFailureType
import checkout2.Instore
import checkout2.Personal
import checkout2.Success
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.net.InetSocketAddress

/**
 * The checkout's address use cases from the program's Koin graph: saved addresses return the
 * checkout, a form error comes back against the address that was being saved, other errors are thrown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutAddressUseCasesTest {

    /**
     * Port 0 lets the system pick a free port, so parallel runs don't clash. A backlog of 0 takes
     * the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Holds one line per request, e.g. "POST /api/checkout/address BILLING". A request without
     * addressType gets no role suffix, because listOfNotNull drops the null.
     */
    private val requests = mutableListOf<String>()
    private val bodies = mutableListOf<String>()

    /** Answers each request in turn with the given (code, body) pairs. */
    private var replies = ArrayDeque<Pair<Int, String>>()

    /**
     * Builds a 200 reply holding a minimal checkout. Assertions read checksum back to tell which
     * reply a use case returned. storeCarts is spliced raw into the JSON array and is empty by
     * default.
     */
    private fun checkout(checksum: String, storeCarts: String = "") = 200 to """{"checkoutChecksum":"$checksum",
        "cartDetails":{"cartId":"c1","priceCart":{"price":{"value":"0","currency":"PLN"},
          "base":{"value":"0","currency":"PLN"}},"cartQuantity":0,"storeCarts":[$storeCarts],
          "cartChecksum":"cc"},
        "customerData":{"id":"u1","email":"a@b.c","addresses":[]},"agreements":[],
        "paymentMethods":[],"selectedPaymentMethodCode":null,"statement":null,"deliveryMethods":[]}"""

    /**
     * A 400 FORM reply with one POST_CODE field error. The tests expect the use cases to return
     * this as a failure value rather than throw it.
     */
    private val postCodeError = 400 to """{"title":"Address","message":"Check the address","type":"FORM",
        "fieldErrors":[{"field":"POST_CODE","errors":["Wrong post code"]}]}"""

    private val data = UserAddressData("Ada", "Nowak", PhoneNumber("500100200"), "Polna", "3", null, "00-001", "Lodz", "PL")

    /**
     * Registers the handler, starts the server and starts the global Koin over it, so each test
     * calls it once before any request.
     */
    private fun koin(): Koin {
        // HttpServer contexts match by path prefix, so PUT /api/checkout/address/a1 also reaches
        // this handler.
        server.createContext("/api/checkout/address") { exchange ->
            // A saved address is recorded with the role it was sent for.
            val sent = exchange.requestBody.readBytes().decodeToString().also { bodies += it }
            // Reads the role out of the JSON text; a body with no addressType yields null.
            val role = Regex("\"addressType\":\"(\\w+)\"").find(sent)?.groupValues?.get(1)
            requests += listOfNotNull(exchange.requestMethod, exchange.requestURI.path, role)
                .joinToString(" ")
            // Replies are consumed in request order, so a test must queue one reply for each
            // request it expects.
            val (code, body) = replies.removeFirst()
            val bytes = body.toByteArray()
            // The length is the byte count, not the string length, so multibyte text would still
            // be framed correctly.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val app = pointBffAt(server)
        return startKoin(KoinSetup(app, 1)).koin
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun billingThenShippingAreSavedAndAFormErrorNamesTheAddressThatFailed() = runBlocking {
        val useCase = koin().get<SubmitCheckoutUseCase>()
        val billing = Company(data, "Nowak sp. z o.o.", "1234567890")
        val shipping = Personal(data.copy(street = "Lipowa"))

        // Billing is answered with checksum "billing" and shipping with "shipping". A Success
        // carrying "shipping" therefore shows that the use case returns the last save's checkout.
        replies = ArrayDeque(listOf(checkout("billing"), checkout("shipping")))
        val saved = useCase.submitOrderWithBilling(billing, shipping) as Success
        assertEquals("shipping", saved.checkoutResponse.checkoutChecksum.value)
        assertEquals(listOf("POST /api/checkout/address BILLING", "POST /api/checkout/address SHIPPING"), requests)
        // Each role carries its own address.
        assertEquals(listOf(false, true), bodies.map { "Lipowa" in it })
        // bodies[0] is passed as the failure message, so a mismatch prints the whole billing body.
        assertTrue(bodies[0], "\"companyName\":\"Nowak sp. z o.o.\"" in bodies[0] && "\"vatId\":\"1234567890\"" in bodies[0])

        // Billing saved, shipping refused: the failure is reported against SHIPPING.
        replies = ArrayDeque(listOf(checkout("billing"), postCodeError))
        // The first reply succeeds and the second is the 400, so the failure must be typed
        // SHIPPING.
        val failed = useCase.submitOrderWithBilling(billing, shipping) as AddressFormFailure
        assertEquals(FormFailureType.SHIPPING, failed.type)
        assertEquals(listOf("Wrong post code"), failed.formError.fieldErrors.single().errors)

        // One address for both roles, and a server fault that is no form error is thrown.
        replies = ArrayDeque(listOf(500 to "{}"))
        // Only one reply is queued, so the BOTH call may send just one request. A 500 with no FORM
        // body surfaces as HttpException.
        try {
            useCase.submitOrder(FormFailureType.BOTH, shipping)
            fail("expected the server error")
        } catch (e: HttpException) {
            assertEquals(500, e.code())
        }
        // requests keeps growing across the test's phases, so last() reads this call's line.
        assertEquals("POST /api/checkout/address BOTH", requests.last())
    }

    @Test
    fun anAddressUpdateReturnsTheCheckoutOrItsFormError() = runBlocking {
        val useCase = koin().get<LoadCartUseCase>()
        // The store cart's chosen pickup point comes through, so a pickup delivery can count as complete.
        val storeCart = """{"storeCartQuantity":1,"store":{"storeId":"s1","name":"Shop","internal":true},
            "deliveryMethods":[],"items":[],"selectedPoint":{"type":"INSTORE","id":"p7","name":"Centrum","city":"Lodz"}}"""
        // The first loadCart gets the checkout with the store cart; the second gets the post-code
        // error.
        replies = ArrayDeque(listOf(checkout("updated", storeCart), postCodeError))

        val updated = useCase.loadCart(UserAddressId("a1"), Personal(data)) as CheckoutSuccess
        assertEquals("updated", updated.checkoutResponse.checkoutChecksum.value)
        val point = updated.checkoutResponse.cartDetails.storeCarts.single().selectedPoint as Instore
        assertEquals(DeliveryPointId("p7") to "Centrum", point.option to point.value.name)
        // An update by address id is a PUT to that id's path and carries no addressType, so it has
        // no role suffix.
        assertEquals(listOf("PUT /api/checkout/address/a1"), requests)

        // The 400 FORM reply comes back as a FormFailure carrying the server's message and field
        // errors.
        val refused = useCase.loadCart(UserAddressId("a2"), Personal(data.copy(postCode = "x"))) as FormFailure
        assertEquals("Check the address", refused.formError.message)
        assertTrue(refused.formError.fieldErrors.single().errors.contains("Wrong post code"))
    }

    @Test
    fun aCartThatDoesNotSayWhetherItNeedsAPaymentMethodNeedsOne() = runBlocking {
        val useCase = koin().get<LoadCartUseCase>()
        // The reply's cart leaves isPaymentMethodRequired out, and no payment method is chosen.
        replies = ArrayDeque(listOf(checkout("updated")))

        val updated = useCase.loadCart(UserAddressId("a1"), Personal(data)) as CheckoutSuccess
        // The absent flag reads as true, and with no method chosen the payment is not valid.
        assertTrue(updated.checkoutResponse.cartDetails.isPaymentMethodRequired)
        assertEquals(false, updated.checkoutResponse.isPaymentValid())
    }
}
