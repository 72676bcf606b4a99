package cart

import android.app.Application
import android.os.Looper
import app.cart4.AddItemToCartData
import app.cart5.CartRepository
import app.pricing.ProductId
import app.pricing.ProductOfferId
import app.pricing.ProductSku
import app.pricing.StoreId
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The add-to-cart component comes from Koin as the program starts it, over the program's cart repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartComponentKoinTest {

    @After
    fun stop() {
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun eachCallerGetsItsOwnComponentAndAnAddWithNoShopServerReachesOnlyItsFailure() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val failures = mutableListOf<String>()
        val added = mutableListOf<String>()
        fun component(name: String) = koin.get<CartComponentViewModel> {
            parametersOf(CartComponentViewModelArgs({ failures += name }, { added += name }))
        }
        val bar = component("bar")
        val listing = component("listing")
        assertNotSame(bar, listing)
        assertSame(koin.get<CartRepository>(), bar.cartRepository)

        // No shop server is configured here, so the add fails and only the listing's callback hears it.
        listing.handleIntent(AddToCartIntent(AddItemToCartData(ProductId("p1"), ProductSku("s1"), StoreId("st"), ProductOfferId("o1"), 1)))
        waitFor { failures.isNotEmpty() }
        assertEquals(listOf("listing"), failures)
        assertEquals(emptyList<String>(), added)
    }
}
