/*
 * Gives the PayU library this app's logo and its MerchantStyle theme; every other style value
 * comes from DefaultStyleConfiguration.
 */
package pl.jaltavik.checkout.presentation.payment.payu

import com.payu.android.front.sdk.payment_library_core_android.configuration.DefaultStyleConfiguration
import pl.jaltavik.eobuwieapp.R

class PaymentPayByLinkStyleConfiguration : DefaultStyleConfiguration() {

    override fun payuLibraryIcon(): Int {
        return R.drawable.ic_logo_jaltavik
    }

    override fun payuStyle(): Int {
        return R.style.MerchantStyle
    }
}
