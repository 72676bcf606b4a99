/*
 * Runs a PayU web payment and hands its status back to the caller. onCreate turns the
 * PaymentConfiguration extra into AuthorizationDetails and starts WebPaymentService.pay. When a
 * result with request code 501 comes back, onActivityResult copies its WebPaymentStatus into the
 * "payUPaymentStatus" extra and finishes.
 */
package pl.jaltavik.checkout.presentation.payment.payu

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails
import com.payu.android.front.sdk.payment_library_webview_module.web.authorization.WebPaymentStatus
import com.payu.android.front.sdk.payment_library_webview_module.web.event.PaymentDetails
import com.payu.android.front.sdk.payment_library_webview_module.web.service.WebPaymentService

class PaymentActivity : AppCompatActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 501) {
            var paymentStatus: WebPaymentStatus? = null

            // With no data or no PaymentDetails extra, the status stays null, and a null status is
            // still returned.
            if (data != null) {
                val payUWebPayment = data.getParcelableExtra<PaymentDetails>("INTENT_WEB_PAYMENT_EXTRA")
                paymentStatus = payUWebPayment?.webPaymentStatus
            }

            val intent = Intent().apply {
                putExtra("payUPaymentStatus", paymentStatus)
            }
            // The result is RESULT_OK whatever resultCode was, so callers must read the status
            // extra to learn the outcome.
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launching intent must carry a PaymentConfiguration under this key, or the non-null
        // cast throws.
        val paymentConfiguration: PaymentConfiguration = intent.extras?.getSerializable("paymentConfiguration") as PaymentConfiguration

        val customPayUConfiguration = AuthorizationDetails.Builder()
            .withAuthorizationType(paymentConfiguration.authorizationType)
            .withLink(paymentConfiguration.link)
            .withContinueUrl(paymentConfiguration.continueUrl)
            .build()

        WebPaymentService.pay(this, customPayUConfiguration, true)
    }
}
