/*
 * Starts the program's Koin setup on a Robolectric activity. It then adds an ActivityNavigator
 * backed by a real NavController whose back stack is "checkout" under "klarna". The view model is
 * resolved with parametersOf screen args built around sampleCheckoutResponse. Each test triggers
 * an error path and reads the navigation result back through ScreenNavigator: the first straight
 * away after a failed load, the second after the controller's state has been saved and restored.
 * stop() ends the global Koin after each test.
 */
package app.checkout.klarna

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import app.cart2.CartId
import app.cart2.PriceCart
import app.giftcard.GiftCards
import app.money.Currency2
import app.money.Price
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import app.jalreno.ClubStatus
import app.jalreno.MembershipDetails
import app.user.Email
import app.user.User
import app.user.UserId
import checkout2.CartChecksum
import checkout2.CartResponseWithDeliveryInfo
import checkout2.CheckoutChecksum
import checkout2.CheckoutResponse
import checkout2.KlarnaMethodId
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentNavResult
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentScreenArgs
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.savedAndRestored
import java.math.BigDecimal

/**
 * The Klarna payment screen's view model as Koin hands it out when the program starts: a failed payment load goes
 * back to the checkout with the response and a message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KlarnaPaymentViewModelTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun aFailedLoadReturnsToThePreviousScreenWithTheCheckoutResponseAndNoToken() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // "klarna" is on top, so popping it lands on "checkout".
        val controller = backStackController(activity, "checkout", "klarna")
        val activityNavigator = object : ActivityNavigator {
            override val navController: NavController = controller
        }
        val koin = startKoin(KoinSetup(activity.application, 1)).koin
        // Loaded after startKoin because the navigator needs this test's controller, which only
        // exists at this point.
        loadKoinModules(module { single<ActivityNavigator> { activityNavigator } })
        // Taken from the same graph, so it reads the result the view model set.
        val navigator = koin.get<ScreenNavigator>()
        val response = sampleCheckoutResponse()
        val viewModel = koin.get<KlarnaPaymentViewModel> {
            parametersOf(KlarnaPaymentScreenArgs(response, KlarnaMethodId("pay_later"), "token", "app://klarna", "{}"))
        }

        // The payment view reports a failed load.
        viewModel.onFinished(OnError(KlarnaPaymentsSDKError("LoadError", "failed")))

        // The failure popped the back stack back to the checkout destination.
        assertEquals("checkout", controller.currentDestination?.route)
        // The cast fails the test if the result is not a KlarnaPaymentNavResult.
        val result = navigator.consumeResult()?.value as KlarnaPaymentNavResult
        // A failed load passes on no authorisation token.
        assertNull(result.authToken)
        assertEquals(response, result.checkoutResponse)
        // The message is a resource resolved against the activity to its English text.
        assertEquals(
            "The payment could not be completed. Please try again.",
            result.errorMessage?.resolve(activity),
        )
    }

    @Test
    fun aClubMembersCheckoutComesBackFromTheSavedBackStack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = backStackController(activity, "checkout", "klarna")
        val koin = startKoin(KoinSetup(activity.application, 1)).koin
        loadKoinModules(module {
            single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
        })
        // A member with club data, so the check covers nested data surviving the save and restore.
        val member = User(UserId("u"), "a@b.pl", clubData = MembershipDetails("club-1", Email("a@b.pl"), ClubStatus.GOLD, true))
        val response = sampleCheckoutResponse().copy(customerData = member)
        val viewModel = koin.get<KlarnaPaymentViewModel> {
            parametersOf(KlarnaPaymentScreenArgs(response, KlarnaMethodId("pay_later"), "token", "app://klarna", "{}"))
        }

        viewModel.showGeneralError()

        // The checkout screen's result is kept in the saved back stack while the app is in the background.
        val restored = controller.savedAndRestored(activity)
        // A fresh ScreenNavigator over the restored controller, so the result can only come from
        // saved state.
        val result = ScreenNavigator(object : ActivityNavigator { override val navController: NavController = restored })
            .consumeResult()?.value as KlarnaPaymentNavResult
        // Equality with the original member shows the club data came back intact.
        assertEquals(member, result.checkoutResponse.customerData)
    }
}

/** A checkout of one 10.00 PLN cart, as the payment screens are handed it. */
internal fun sampleCheckoutResponse(): CheckoutResponse {
    // The same price is used for both of PriceCart's price fields.
    val price = Price(BigDecimal("10.00"), Currency2("PLN"))
    return CheckoutResponse(
        CheckoutChecksum("c"),
        CartResponseWithDeliveryInfo(
            CartId("1"), PriceCart(price, price, null, null, null, null), 1, emptyList(),
            CartChecksum("k"), GiftCards(null, emptyList(), emptyList()), true,
        ),
        User(UserId("u"), "a@b.pl"), emptyList(), null, null, emptyList(), null, arrayListOf<Any>(),
    )
}
