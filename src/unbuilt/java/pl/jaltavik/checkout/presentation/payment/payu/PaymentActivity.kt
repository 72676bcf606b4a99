package pl.jaltavik.checkout.presentation.payment.payu

import android.content.Intent
import android.os.Bundle
import com.ixlera.sdk.Ip
import com.ixlera.sdk.de3
import com.ixlera.sdk.ee3
import com.ixlera.sdk.i12
import com.ixlera.sdk.o12
import com.ixlera.sdk.Yi

class PaymentActivity : Yi() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for request 501 are always forwarded with RESULT_OK and then this screen
        // finishes, so the caller must read the status extra instead of relying on the result
        // code.
        if (requestCode == 501) {
            // Stays null when no data or no web payment came back; the caller then receives a null
            // status.
            var paymentStatus: ee3? = null

            if (data != null) {
                val payUWebPayment = data.getParcelableExtra<o12>("INTENT_WEB_PAYMENT_EXTRA")
                paymentStatus = payUWebPayment?.webPaymentStatus
            }

            val intent = Intent().apply {
                putExtra("payUPaymentStatus", paymentStatus)
            }
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the "paymentConfiguration" extra is missing or of another type, since the cast
        // is not nullable.
        val paymentConfiguration: i12 = intent.extras?.getSerializable("paymentConfiguration") as i12

        val customPayUConfiguration = Ip()
            .withAuthorizationType(paymentConfiguration.a())
            .withLink(paymentConfiguration.c())
            .withContinueUrl(paymentConfiguration.b())
            .build()

        // Starts the payment right away on creation; the outcome arrives in onActivityResult.
        de3.pay(this, customPayUConfiguration, true)
    }
}
