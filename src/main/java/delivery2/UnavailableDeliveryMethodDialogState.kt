/*
 * Dialog configuration explaining why a delivery method is unavailable.
 */
package delivery2

import app.ui.sheet.DialogConfig
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

data class UnavailableDeliveryMethodDialogState(
    val description: String
) : DialogConfig {
    /**
     * A new label is built from a string resource on each access.
     */
    override val footerLabel
        get() = Label.fromResource(R.string.delivery_methods_screen_why_method_is_unavailable_label)
}
