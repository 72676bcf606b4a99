/*
 * Builds the checkout repository from the program's own Koin modules, adding a provider over a
 * local server and a navigator that records results. It checks the mapped checkout and the gift
 * card form that posts through that repository. The server keeps every request body and returns
 * the same checkout JSON for each path under /api/checkout. The one exception is a deeper path
 * whose latest body holds card 222, which gets a 400. The StateHolder from the graph is expected
 * to read 12.5, the card balance, after a fetch, and to stay unchanged after a refused card.
 */
package checkout3

import android.app.Application
import analytics.properties.StateHolder
import app.dispatch6.AddGiftCardViewModel
import bff.localBff
import bff.programMoshi
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.checkout.common.AddGiftCardNavResult
import giftcard.KeyboardActionDone
import giftcard.OnCardNumberInputChanged
import giftcard.OnCardPinInputChanged
import parcel.AppNavigator
import app.feature.di.ApplicationModule
import checkout2.DeliveryMethodType
import checkout2.PaymentDeliveryType
import checkout2.PaymentMethodCode
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import java.math.BigDecimal
import java.net.InetSocketAddress
import bff.calling

/** The checkout reply maps store by store into the model; a refused gift card changes nothing, an accepted one returns the checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutRepositoryTest {

    /**
     * Builds money JSON with a fixed currency; the value stays a string, so 12.50 reaches the
     * parser exactly as written.
     */
    private fun money(value: String) = """{"value":"$value","currency":"PLN"}"""

    /**
     * Builds one cart item whose ids derive from the argument, so i1 gives product p-i1; every
     * item is priced 99.
     */
    private fun item(id: String) = """{"cartItemId":"$id","itemQuantity":1,"price":{"price":${money("99")}},
        "productDetails":{"productId":"p-$id","name":"Shoe $id","brandName":"B",
        "hasOtherSizeVariants":false,"isProductAvailable":true,
        "productSizeVariant":{"sizeId":"s-$id","name":"42","internationalSizeName":"42","quantity":1,"offers":[]},
        "previewImage":{"url":"https://img/$id","type":"IMAGE"}}}"""

    /**
     * Each store offers its own dm- method plus one with an unknown payment type. The assertions
     * expect only one method to remain after mapping.
     */
    private fun store(id: String, items: String) = """{"storeCartQuantity":1,"store":{"storeId":"$id","name":"Store $id","internal":true},
        "deliveryMethods":[{"id":"dm-$id","available":true,"paymentType":"ONLINE"},{"id":"x","available":true,"paymentType":"UNKNOWN_TYPE"}],
        "selectedDeliveryMethodId":"dm-$id","items":[$items]}"""

    /**
     * The checkout has two stores, s1 with items i1 and i2 and s2 with i3, and one gold card with
     * balance 12.50. Its payment methods are BLIK plus an unknown code that the assertions expect
     * to be dropped.
     */
    private val checkout = """{"checkoutChecksum":"ck",
        "cartDetails":{"cartId":"c1","priceCart":{"price":${money("297")},"base":${money("330")}},"cartQuantity":3,
          "storeCarts":[${store("s1", item("i1") + "," + item("i2"))},${store("s2", item("i3"))}],
          "cartChecksum":"cc","isPaymentMethodRequired":true,
          "giftCards":{"totalAmountUsedFromCards":[],"cards":[{"cardName":"Gold","cardNumber":"g1","covered":${money("0")},
            "balance":${money("12.50")},"type":"VALVOTRA_CLUB_GOLD","enabled":false,"amountEditable":true}]}},
        "customerData":{"id":"u1","email":"a@b.c","addresses":[]},
        "paymentMethods":[{"code":"BLIK","title":"Blik","logo":{"light":"l","dark":"d"},"isAllowed":true,"type":"ONLINE"},
          {"code":"SOMETHING_NEW","title":"New","logo":{"light":"l","dark":"d"},"isAllowed":true,"type":"ONLINE"}],
        "selectedPaymentMethodCode":"BLIK",
        "deliveryMethods":[{"id":"dm-s1","code":"dpd","title":"Courier","description":"","logo":{"light":"l","dark":"d"},"type":"COURIER"}],
        "selectedAddresses":[{"addressType":"BOTH","addressId":"a1","invalidFields":[]}],
        "agreements":[]}"""

    @Test
    fun aCheckoutWithTwoStoresMapsAndARefusedGiftCardKeepsTheCashback() = runBlocking {
        val bodies = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // JDK contexts match by path prefix, so the gift card call under this path reaches the
        // same handler.
        server.createContext("/api/checkout") { exchange ->
            bodies += exchange.requestBody.readBytes().decodeToString()
            // Only a deeper path whose latest body holds 222 is refused; the plain checkout fetch
            // gets 200 every time.
            val refused = exchange.requestURI.path != "/api/checkout" && "\"222\"" in bodies.last()
            val (code, body) = if (refused) 400 to "{}" else 200 to checkout
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val provider = localBff(server, programMoshi())  // the program's Moshi
            // Built as the program's module builds it, with the local server's Retrofit.
            val results = mutableListOf<NavigationResult>()
            // Only returnResult calls are recorded, and their first argument is taken as the
            // NavigationResult.
            val navigator = calling<AppNavigator> { method, args ->
                if (method.name == "returnResult") results += args[0] as NavigationResult
            }
            val koin = koinApplication {
                // The provider and navigator singles are added after the program's two modules.
                modules(ApplicationModule.module, app.market.AppModule.module, module { single { provider }; single { navigator } })
            }.koin
            val tracker = koin.get<StateHolder>()
            val repository = koin.get<CheckoutRepository>()

            val response = repository.getCheckout()
            val stores = response.cartDetails.storeCarts
            assertEquals(listOf("s1", "s2"), stores.map { it.store.storeId.value })
            assertEquals(listOf(listOf("p-i1", "p-i2"), listOf("p-i3")), stores.map { s -> s.items.map { it.productDetails.productId.value } })
            // Store s1 selects dm-s1, whose paymentType is ONLINE.
            assertEquals(PaymentDeliveryType.ONLINE, stores[0].selectedPaymentDeliveryType)
            assertEquals(1, stores[1].deliveryMethods.size)
            assertEquals(listOf(PaymentMethodCode.BLIK), response.paymentMethods.map { it.code })
            assertTrue(response.isSelectedPaymentMethod(PaymentMethodCode.BLIK))
            assertEquals(DeliveryMethodType.COURIER, response.deliveryMethods.single().type)
            assertEquals("a1", response.getShippingAddress()?.addressId?.value)
            assertTrue(response.hasJalreNoGold())
            // priceInfo is expected to hold the cart price, 297, not the base price of 330.
            assertEquals(BigDecimal("297"), response.priceInfo.value)
            // The holder is expected to hold 12.5, the gold card's balance, after the fetch.
            assertEquals(12.5f, tracker.stateFlow.value)

            // The add-gift-card form sends the card through the repository: a refused card ends the
            // loading and leaves the cashback as it was; an accepted one returns the new checkout.
            val form = koin.get<AddGiftCardViewModel>()
            // Types a number and pin, submits with the keyboard action, then waits until loading
            // ends or a result arrives.
            fun submit(card: String) {
                form.handleIntent(OnCardNumberInputChanged(card))
                form.handleIntent(OnCardPinInputChanged("1"))
                form.handleIntent(KeyboardActionDone)
                idleUntil { !form.uiState.value.isLoading || results.isNotEmpty() }
            }
            // Set to 3 so the next assertions can show whether the refused card wrote to the
            // holder.
            tracker.stateFlow.value = 3f
            submit("222")
            // The form is expected to send only the number and pin as JSON.
            assertEquals("""{"cardNumber":"222","cardPin":"1"}""", bodies.last())
            assertEquals(emptyList<NavigationResult>(), results)
            assertEquals(false, form.uiState.value.isLoading)
            assertEquals(3f, tracker.stateFlow.value)
            submit("333")
            // The accepted card returns the whole checkout as a navigation result; its two stores
            // show the mapped reply came back, and the holder reads 12.5 again.
            val added = (results.single().value as AddGiftCardNavResult).response
            assertEquals(2, added.cartDetails.storeCarts.size)
            assertEquals(12.5f, tracker.stateFlow.value)
        } finally {
            server.stop(0)
        }
    }
}
