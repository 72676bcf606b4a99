/*
 * Describes the failed-payment dialog, carrying the webview payment data and a footer label read
 * from resources.
 */
package app.mapping2

import app.ui.sheet.DialogConfig
import checkout2.WebviewPaymentAdditionalData
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

internal data class PaymentFailedDialogState(
    val webviewPaymentAdditionalData: WebviewPaymentAdditionalData
) : DialogConfig {

    /**
     * Every instance shows the same footer; only the payment data differs.
     */
    override val footerLabel: Label
        get() = Label.fromResource(R.string.checkout_finalize_screen_failed_dialog_title)
}
