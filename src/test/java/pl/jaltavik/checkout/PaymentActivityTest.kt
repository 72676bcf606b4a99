/*
 * Checks the PaymentActivity flow. Given a PaymentConfiguration in its intent, it starts an
 * activity for result with the payment link and request code 501. On that result it finishes with
 * RESULT_OK and the status found in the result data. pay drives one round through Robolectric, and
 * returnedStatus checks the finish and reads the status.
 */
package pl.jaltavik.checkout

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.payu.android.front.sdk.payment_library_core_android.events.PaymentAuthorization
import com.payu.android.front.sdk.payment_library_webview_module.web.authorization.WebPaymentStatus
import com.payu.android.front.sdk.payment_library_webview_module.web.event.PaymentDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.jaltavik.checkout.presentation.payment.payu.PaymentActivity
import pl.jaltavik.checkout.presentation.payment.payu.PaymentConfiguration

/** The PayU web payment screen: it opens the payment page and hands the page's status back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentActivityTest {

    /**
     * Creates the activity, checks the intent it started, then feeds back result data. The result
     * code passed is RESULT_CANCELED, so the outcome is decided by the data, not by the code.
     */
    private fun pay(link: String, result: Intent?): Activity {
        // The third argument, the payment link, becomes the data of the started intent.
        val configuration = PaymentConfiguration(PaymentAuthorization.PAY_BY_LINK, "https://shop.example/continue", link)
        val activity = Robolectric.buildActivity(
            PaymentActivity::class.java,
            Intent().putExtra("paymentConfiguration", configuration),
        ).create().get()
        // The intent started with startActivityForResult during onCreate; if nothing was started,
        // the next line throws.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Uri.parse(link), started.intent.data)
        assertEquals(501, started.requestCode)
        // Even with RESULT_CANCELED, the screen answers RESULT_OK, as returnedStatus asserts.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, result)
        return activity
    }

    /**
     * Asserts the screen is finishing with RESULT_OK, then returns the payUPaymentStatus extra, or
     * null when it is absent.
     */
    private fun returnedStatus(activity: Activity): Any? {
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // getSerializableExtra with only a key is deprecated on newer API levels but still works.
        @Suppress("DEPRECATION")
        return shadowOf(activity).resultIntent.getSerializableExtra("payUPaymentStatus")
    }

    @Test
    fun handsBackThePaymentPagesStatus() {
        // The page's answer is a PaymentDetails extra under INTENT_WEB_PAYMENT_EXTRA, and its
        // status is passed through unchanged.
        val paid = pay("https://pay.example/a", Intent().putExtra("INTENT_WEB_PAYMENT_EXTRA", PaymentDetails(WebPaymentStatus.SUCCESS)))
        assertEquals(WebPaymentStatus.SUCCESS, returnedStatus(paid))
        // A cancelled payment is also handed back as a status, not as a failure of the screen.
        val cancelled = pay("https://pay.example/b", Intent().putExtra("INTENT_WEB_PAYMENT_EXTRA", PaymentDetails(WebPaymentStatus.CANCEL_PAYMENT)))
        assertEquals(WebPaymentStatus.CANCEL_PAYMENT, returnedStatus(cancelled))
        // A page that answers with no details still finishes the screen, with no status.
        assertNull(returnedStatus(pay("https://pay.example/c", null)))
    }
}
