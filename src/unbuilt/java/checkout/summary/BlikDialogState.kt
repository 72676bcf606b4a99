/*
 * Configures a dialog that carries BLIK payment state, an optional code and an optional error
 * label.
 */
package checkout.summary

import app.payment2.BlikPaymentState
import app.ui.sheet.DialogConfig
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

data class BlikDialogState(
    val paymentData: BlikPaymentState,
    val blikCode: String?,
    val errorMessage: Label?
) : DialogConfig {
    override fun getFooterLabel(): Label? = Label.fromRes(R.string.checkout_summary_screen_blik_dialog_title)
    /**
     * The id is the class name, so all instances report the same id.
     */
    override fun getId(): String = BlikDialogState::class.java.name
    override fun isEnabled(): Boolean = false
}
