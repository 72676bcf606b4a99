package pl.jaltavik.checkout.presentation.payment.payu

import com.ixlera.sdk.Hf0
import pl.jaltavik.eobuwieapp.R

/**
 * Supplies the merchant logo and style used by the pay-by-link screens.
 */
class PaymentPayByLinkStyleConfiguration : Hf0() {

    override fun payuLibraryIcon(): Int {
        return R.drawable.ic_logo_jaltavik
    }

    override fun payuStyle(): Int {
        return R.style.MerchantStyle
    }
}
