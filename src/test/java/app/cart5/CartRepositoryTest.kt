/*
 * Checks CartRepository's cart refresh against a local /api/cart endpoint that counts its
 * requests. The first reply carries an empty-cart CMS page and later replies don't. Refreshes go
 * through MutexCartAction wrapping RefreshCartFunction. The test reads the parsed cart, the
 * repository's quantity flow, the publisher's last event and the events recorded by a replaced
 * static analytics gateway. It then compares request counts for unforced and forced refreshes.
 */
package app.cart5

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import app.json2.AnalyticsEvent
import app.cms2.CmsPageLayoutData
import app.data.repository.CartQuantityPreference
import app.data.repository.PreferencesRepository
import app.data.repository.UserCache
import app.database.AppConfig
import app.di11.MoshiHolder
import app.feature.di.ApplicationModule
import app.network.HttpClientHolder
import bff.localBff
import cart.analytics.CartEventPublisher
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.koin.dsl.koinApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartRepositoryTest {

    /** The reply's platform types, and CMS components read as unknown (this cart has none). */
    @Test
    fun theCartIsFetchedOnceWhileFreshAndItsQuantityAndStatusAreKept() = runBlocking {
        // Counts every request to the cart context; it also decides which reply includes the CMS
        // page.
        var requests = 0
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/cart") { exchange ->
            requests++
            val page = if (requests == 1) """"emptyCartCmsPage":{"items":[]},""" else ""
            // The cart holds quantity 3 with a price of 250.50 over a base of 300 PLN, and no
            // store carts.
            val body = """{"cartId":"c1","cartQuantity":3,"storeCarts":[],$page
                "priceCart":{"price":{"value":"250.50","currency":"PLN"},"base":{"value":"300","currency":"PLN"}}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val tracked = mutableListOf<AnalyticsEvent>()
        // Records every tracked event; the user-property and consent calls do nothing.
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) { tracked += event }
            override fun setUserProperty(property: UserProperty) = Unit
            override fun setLimitedConsent() = Unit
            override fun setFullConsent() = Unit
        }
        try {
            val provider = localBff(server, koinApplication { modules(ApplicationModule.module) }.koin.get<MoshiHolder>())  // the program's Moshi
            val publisher = CartEventPublisher()
            val repository = CartRepository(
                CartNetwork(HttpClientHolder(provider)),
                CartQuantityPreference(PreferencesRepository(AppConfig(SQLiteDatabase.create(null)))),
                publisher,
                UserCache(AppConfig(SQLiteDatabase.create(null)), MoshiHolder(Moshi.Builder().build())),
            )

            // The repository's lock keeps each result as the shared cart state.
            suspend fun refresh(force: Boolean) =
                MutexCartAction(repository, false) { RefreshCartFunction(repository, force)() }.invoke(this)

            val cart = refresh(force = false)
            assertEquals("c1", cart.cartId.value)
            assertEquals(BigDecimal("250.50"), cart.priceCart?.price?.value)
            assertEquals(3, repository.quantityFlow.value)
            // The revenue is the cart price 250.50 read as a double.
            assertEquals(250.5, publisher.lastEvent?.revenue)

            // Within three minutes the cached cart is used; a forced refresh asks the server again.
            refresh(force = false)
            // The second unforced call made no request, so the count stays at 1.
            assertEquals(1, requests)
            refresh(force = true)
            // A forced refresh skips the cached cart and makes the second request.
            assertEquals(2, requests)

            // The empty cart's page came with the first reply only: a forced refresh without it keeps it.
            assertEquals(CmsPageLayoutData(emptyList()), refresh(force = true).emptyCartCmsPage)
            assertEquals(CmsPageLayoutData(emptyList()), repository.cachedCart)
            // The cart status went to analytics once: the later refreshes brought the same cart.
            assertEquals(listOf(publisher.lastEvent), tracked)
        } finally {
            // The static gateway is cleared even on failure, so it cannot record events from other
            // tests.
            AnalyticsTracker.gateway = null
            server.stop(0)
        }
    }
}
