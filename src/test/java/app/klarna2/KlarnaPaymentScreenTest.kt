package app.klarna2

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import app.checkout.klarna.sampleCheckoutResponse
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import app.navigation.args.withArgs
import checkout2.KlarnaMethodId
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentNavResult
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentScreenArgs
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/**
 * The Klarna payment screen rendered with its args, its view model from the program's Koin graph: the
 * title and the apply button show; the payment view (the SDK's stand-in, which loads no page here)
 * reports its load error, which takes the checkout back its response with the general error and no
 * token; the back button leaves with no payment result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.klarna2"])
class KlarnaPaymentScreenTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test
    fun loadErrorReturnsTheGeneralErrorAndBackLeavesWithoutResult() {
        val activity = activityController.setup().get()
        val controller = backStackController(activity, "checkout", "klarna")
        val koin = startKoin(KoinSetup(activity.application, 1)).koin
        loadKoinModules(module {
            single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
        })
        val navigator = koin.get<ScreenNavigator>()
        val response = sampleCheckoutResponse()
        val args = KlarnaPaymentScreenArgs(response, KlarnaMethodId("pay_later"), "client-1", "app://klarna", "{}")

        activity.setContent { KlarnaPaymentScreen().withArgs(args).Render() }
        shadowOf(Looper.getMainLooper()).idle()

        val text = StartProgram.screenText(activity.window.decorView)
        assertTrue(text.toString(), text.containsAll(listOf("Pay with Klarna", "Confirm payment")))
        assertEquals("checkout", controller.currentDestination?.route)
        val result = navigator.consumeResult()?.value as KlarnaPaymentNavResult
        assertNull(result.authToken)
        assertEquals(response, result.checkoutResponse)
        assertEquals("The payment could not be completed. Please try again.", result.errorMessage?.resolve(activity))

        // Open again: back leaves with an empty result.
        controller.navigate("klarna")
        composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { SemanticsActions.OnClick in it.config &&
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Back" } == true }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("checkout", controller.currentDestination?.route)
        assertEquals(NavigationResult(), navigator.consumeResult())
    }

    /**
     * Back while the payment loads leaves for the checkout; the load error the payment view reports after
     * that (the stand-in reports it on the next turn of the main loop, as the SDK from its page) no longer
     * pops the checkout too.
     */
    @Test
    fun aLoadErrorAfterBackLeavesTheCheckoutOpen() {
        val activity = activityController.setup().get()
        val controller = backStackController(activity, "cart", "checkout", "klarna")
        val koin = startKoin(KoinSetup(activity.application, 1)).koin
        loadKoinModules(module {
            single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
        })
        val args = KlarnaPaymentScreenArgs(sampleCheckoutResponse(), KlarnaMethodId("pay_later"), "client-1", "app://klarna", "{}")

        activity.setContent { KlarnaPaymentScreen().withArgs(args).Render() }
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("checkout", controller.currentDestination?.route)
        assertEquals(NavigationResult(), koin.get<ScreenNavigator>().consumeResult())
    }
}
