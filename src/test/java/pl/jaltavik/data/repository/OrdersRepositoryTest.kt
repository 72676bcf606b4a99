/*
 * Reads a page of the customer's orders, and the details of single orders, from a local GraphQL
 * server. The matcher picks a reply by the order id or the operation name found in the request
 * body. The page test checks that product numbers from all orders go to the lookup once, that
 * dates are shown day first, that a missing total becomes zero and that null entries are skipped.
 * An order with no shipping data fails as empty. The second test reads an order time that does not
 * exist in the Warsaw zone.
 */
package pl.jaltavik.data.repository

import android.app.Application
import data.OrdersRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.joda.time.DateTimeZone
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ordermodel.OrderDetailsProduct
import ordermodel.OrderSummaryProduct
import pl.jaltavik.LocalGraphql
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.base.common.core.model.SortOrder

/** The customer's orders through the data module against a local GraphQL server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersRepositoryTest {

    /**
     * Order details requests are answered by order id, so each order can get its own reply; every
     * other request is answered by its operation name.
     */
    private val graphql = LocalGraphql(matches = { body, key -> body.contains("\"orderId\":\"$key\"") || body.contains("\"operationName\":\"$key\"") })
    private val replies = graphql.replies
    private val bodies = graphql.requests

    @After
    fun stop() = graphql.stop()

    private fun repository() = graphql.koin().get<OrdersRepository>()

    /**
     * Money in the server's shape: an amount, the PLN currency and a formatted text.
     */
    private fun price(amount: Double) = """{"value":{"amount":$amount,"currency":"PLN","formatted":"$amount zł"}}"""

    @Test
    fun ordersPageAsksForEachProductOnceAndAnOrderWithoutDeliveryFails() = runBlocking {
        val repository = repository()
        replies["GetCustomerOrders"] = """{"data":{"customerOrders":{"orders":[""" +
            """{"node":{"id":"o-1","createdAt":"2024-03-05 14:20:00","totalPrice":${price(199.0)},"lines":[{"product":{"number":"A"}},{"product":null}]}},""" +
            """{"node":{"id":"o-2","createdAt":"2024-02-01 08:00:00","totalPrice":null,"lines":[{"product":{"number":"A"}},{"product":{"number":"B"}}]}},""" +
            """null],"pagination":{"page":1,"pageSize":4,"totalCount":2}}}}"""
        val asked = mutableListOf<List<String>>()
        // Asks for page 1 with a page size of 4, newest first; the lookup returns only product A.
        val page = repository.getAccountOrders(1, 4, SortOrder.DESC) { numbers -> asked += numbers; listOf(OrderSummaryProduct("A")) }
        // A appears in both orders but is asked for only once, and the null product is left out.
        assertEquals(listOf(listOf("A", "B")), asked)
        assertEquals(listOf("o-1" to "05.03.2024", "o-2" to "01.02.2024"), page.orders.map { it.orderId to it.dateCreation })
        // o-2 has a null total, which is read as 0.
        assertEquals(listOf(199f, 0f), page.orders.map { it.totalPrice.amount })
        // Each order keeps its own product numbers, even though the lookup returned only A.
        assertEquals(listOf(listOf("A"), listOf("A", "B")), page.orders.map { order -> order.products.map { it.productNumber } })
        assertTrue(bodies.single().contains("\"sortOrder\":\"desc\""))

        replies["o-1"] = """{"data":{"customerOrder":{"number":"o-1","createdAt":"2024-03-05 14:20:00","shipping":{"delivery":{""" +
            """"method":{"name":"Kurier","code":"courier"},"houseNumber":null,"street":["Polna 1"],"city":"Warszawa","postcode":"00-001",""" +
            """"state":"mazowieckie","country":{"code":"PL"},"phone":"600100200","company":null,"firstName":"Anna","lastName":"Nowak",""" +
            """"formattedAddrInfo":"Polna 1, 00-001 Warszawa"}},"payment":{"name":"BLIK"},"deliveryPrice":${price(9.99)},"total":${price(199.0)},""" +
            """"discount":null,"tax":null,"lines":[{"orderLine":{"productReference":{"number":"A"},"assets":[{"image":"a.jpg"}],"label":"Buty",""" +
            """"quantity":2.0,"totalPrice":${price(189.01)},"pricePerItem":null}},{"orderLine":{"productReference":null,"assets":[],"label":"Gift",""" +
            """"quantity":1.0,"totalPrice":null,"pricePerItem":null}}],"storePickup":null,"parcelLocker":null}}}"""
        replies["o-2"] = """{"data":{"customerOrder":{"number":"o-2","createdAt":"2024-02-01 08:00:00","shipping":null,"payment":null,""" +
            """"deliveryPrice":null,"total":null,"discount":null,"tax":null,"lines":[],"storePickup":null,"parcelLocker":null}}}"""
        val details = repository.getAccountOrderDetails("o-1") { numbers -> numbers.map { OrderDetailsProduct(it) } }
        // A null house number comes out as "0", and the country code is read back as PL.
        assertEquals(listOf("Polna 1", "0", "PL", "Polna 1, 00-001 Warszawa"), details.shippingAddress.let {
            listOf(it.street, it.houseNumber, it.country.countryCode?.codeName, it.formattedAdrrInfo) })
        // The gift line has no product reference, so its number is empty; the quantities 2.0 and
        // 1.0 become 2 and 1.
        assertEquals(listOf("A" to 2, "" to 1), details.products.map { it.product.productNumber to it.quantity })
        assertEquals(listOf("Kurier", "BLIK", "9.99 zł"), listOf(details.deliveryMethod.name, details.paymentMethod, details.orderSubtotal.deliveryAmount.formatted))
        // o-2 has no shipping, payment or totals, and reading its details raises
        // EmptyResponseException.
        assertThrows(EmptyResponseException::class.java) { runBlocking { repository.getAccountOrderDetails("o-2") { emptyList() } } }
        Unit
    }

    @Test
    fun anOrderPlacedInTheHourSkippedByTheSpringClockChangeIsListed() = runBlocking {
        // The server's zone-less times read on a phone in Warsaw, where 02:00-03:00 of 31.03.2024 does not exist.
        val zone = DateTimeZone.getDefault()
        // The default zone applies to the whole JVM, so it is set here and restored in finally to
        // keep other tests unaffected.
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Warsaw"))
        try {
            replies["GetCustomerOrders"] = """{"data":{"customerOrders":{"orders":[""" +
                """{"node":{"id":"o-3","createdAt":"2024-03-31 02:30:00","totalPrice":${price(59.0)},"lines":[]}}""" +
                """],"pagination":{"page":1,"pageSize":4,"totalCount":1}}}}"""
            val page = repository().getAccountOrders(1, 4, SortOrder.DESC) { emptyList() }
            // The order is still listed, dated by its calendar day.
            assertEquals(listOf("o-3" to "31.03.2024"), page.orders.map { it.orderId to it.dateCreation })
        } finally {
            DateTimeZone.setDefault(zone)
        }
    }
}
