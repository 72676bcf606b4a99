/*
 * Answers whether Google Pay is usable for checkout. It builds the PaymentsClient lazily and asks
 * the PayU Google Pay module for a verification status once per instance.
 */
package payu.googlepay

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.payu.android.front.sdk.payment_library_google_pay_module.listener.GooglePayVerificationStatus
import com.payu.android.front.sdk.payment_library_google_pay_module.service.GooglePayUtil

class CheckoutPriceRepository(val context: Context) {
    val paymentsClient: Lazy<PaymentsClient> =
        lazy {
            GooglePayUtil.createPaymentsClient(context)
        }

    var verificationStatus: GooglePayVerificationStatus? = null

    // The status lookup is internal to the Google Pay module.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    suspend fun verifyGooglePay(): Boolean {
        // The first call fetches and caches the status. Later calls reuse it and never query
        // again, even when it was not SUCCESS.
        if (verificationStatus == null) {
            verificationStatus =
                GooglePayUtil.getGooglePayVerificationStatus(context, paymentsClient.value)
        }
        return GooglePayVerificationStatus.SUCCESS == verificationStatus
    }
}
