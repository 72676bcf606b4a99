package app.checkout.klarna

import android.app.Application
import app.cart2.CartId
import app.cart2.PriceCart
import app.giftcard.GiftCards
import app.money.Currency2
import app.money.Price
import app.user.User
import app.user.UserId
import checkout2.CartChecksum
import checkout2.CartResponseWithDeliveryInfo
import checkout2.CheckoutChecksum
import checkout2.CheckoutResponse
import checkout2.KlarnaMethodId
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentScreenArgs
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The Klarna payment screen's view model comes from Koin as the program starts it, one per screen args. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KlarnaPaymentKoinTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun eachScreenGetsItsOwnMethodAndToken() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val price = Price(BigDecimal("10.00"), Currency2("PLN"))
        val response = CheckoutResponse(
            CheckoutChecksum("c"),
            CartResponseWithDeliveryInfo(
                CartId("1"), PriceCart(price, price, null, null, null, null), 1, emptyList(),
                CartChecksum("k"), GiftCards(null, emptyList(), emptyList()), true,
            ),
            User(UserId("u"), "a@b.pl"), emptyList(), null, null, emptyList(), null, arrayListOf<Any>(),
        )
        val later = koin.get<KlarnaPaymentViewModel> {
            parametersOf(KlarnaPaymentScreenArgs(response, KlarnaMethodId("pay_later"), "token-1", "app://klarna", "{}"))
        }
        val now = koin.get<KlarnaPaymentViewModel> {
            parametersOf(KlarnaPaymentScreenArgs(response, KlarnaMethodId("pay_now"), "token-2", "app://klarna", "{}"))
        }
        assertEquals(KlarnaMethodId("pay_later"), later.state.value.klarnaMethodId)
        assertEquals("token-1", later.state.value.clientToken)
        assertEquals("token-2", now.state.value.clientToken)
    }
}
