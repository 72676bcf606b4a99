/*
 * Shows WebViewPaymentScreen in Compose inside a Robolectric activity, with Koin started from the
 * program's setup and AppNavigator replaced through calling. The first test finds the WebView,
 * checks that it loaded the order's payment page, then fires onPageStarted with a success or an
 * error address and reads the WebViewPaymentNavResult passed to setResult. The second fills the
 * WebView's history and checks that system back steps back one page before a leave dialog appears.
 * stop() ends the global Koin after each test.
 */
package app.checkout.webview

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.checkout.klarna.sampleCheckoutResponse
import checkout2.NewOrderResponse
import checkout2.OrderHash
import checkout2.OrderNumber
import checkout2.PaymentMethodCode
import checkout2.WebviewPaymentAdditionalData
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.checkout.common.WebViewPaymentArgs
import com.valvotra.modivoapp.feature.checkout.common.WebViewPaymentNavResult
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import parcel.AppNavigator
import bff.calling

/** The payment page ends the web payment: its success address returns the checkout as paid, its error address as not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewPaymentScreenTest {

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * Searches the view tree depth first and returns the first WebView, or null.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun theSuccessAddressReturnsTheCheckoutAsPaidAndTheErrorAddressAsNot() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        val results = mutableListOf<WebViewPaymentNavResult>()
        loadKoinModules(module {
            single {
                // The lambda receives each method called on the navigator with its arguments, and
                // only setResult results are recorded.
                calling<AppNavigator> { method, args ->
                    if (method.name == "setResult") results += (args[0] as NavigationResult).value as WebViewPaymentNavResult
                }
            }
        })
        val checkout = sampleCheckoutResponse()
        // The success and error paths here are what the page addresses below end in, before their
        // query.
        val order = NewOrderResponse(OrderNumber("100"), OrderHash("h"), WebviewPaymentAdditionalData(
            "https://pay.example/order/100", "https://shop.example/continue", "/payment/success", "/payment/error",
        ))
        val args = WebViewPaymentArgs(PaymentMethodCode.PAYU, order, checkout)
        // The screen opens the order's payment page; the page then reaches [url].
        fun open(url: String): WebViewPaymentScreen {
            val screen = WebViewPaymentScreen.newInstance(args)
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { screen.Content() }
            shadowOf(Looper.getMainLooper()).idle()
            val page = webView(activity.window.decorView)!!
            assertEquals("https://pay.example/order/100", shadowOf(page).lastLoadedUrl)
            // Calling the client directly acts as the page reaching url.
            page.webViewClient.onPageStarted(page, url, null)
            shadowOf(Looper.getMainLooper()).idle()
            return screen
        }

        assertEquals("Payment", open("https://shop.example/payment/success?order=100").route)
        assertEquals(1, results.size)
        // assertSame shows the very checkout and order instances are passed on, not copies.
        assertSame(checkout, results[0].checkoutResponse)
        assertSame(order, results[0].newOrderResponse)
        assertEquals(PaymentMethodCode.PAYU, results[0].paymentMethodCode)
        assertEquals(true, results[0].isSuccessful)
        // A failed payment: the error address returns the checkout as not paid.
        open("https://shop.example/payment/error?order=100")
        // The error address appended a second result that is not successful.
        assertEquals(listOf(true, false), results.map { it.isSuccessful })
    }

    @Test
    fun systemBackStepsBackThroughThePaymentPagesBeforeAskingToLeave() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        // A navigator that ignores every call, since this test reads no result.
        loadKoinModules(module { single { calling<AppNavigator> { _, _ -> } } })
        val order = NewOrderResponse(OrderNumber("100"), OrderHash("h"), WebviewPaymentAdditionalData(
            "https://pay.example/order/100", "https://shop.example/continue", "/payment/success", "/payment/error",
        ))
        val screen = WebViewPaymentScreen.newInstance(WebViewPaymentArgs(PaymentMethodCode.PAYU, order, sampleCheckoutResponse()))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { screen.Content() }
        shadowOf(Looper.getMainLooper()).idle()
        // The buyer went on from the payment page to the bank's page (the history a link leaves).
        val page = webView(activity.window.decorView)!!
        // Two history entries give the page somewhere to go back to.
        shadowOf(page).pushEntryToHistory("https://pay.example/order/100")
        shadowOf(page).pushEntryToHistory("https://bank.example/pay")
        shadowOf(Looper.getMainLooper()).idle()

        // Back returns to the payment page; only there does it ask to leave.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The first back goes back one page and shows no dialog.
        assertEquals(1, shadowOf(page).goBackInvocations)
        assertEquals(null, ShadowDialog.getLatestDialog())
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The second back does not call goBack again; it opens the leave dialog instead.
        assertEquals(1, shadowOf(page).goBackInvocations)
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
    }
}
