/*
 * Dialog configuration overriding only its footer label, taken from a string resource.
 */
package app.theme6

import com.valvotra.thesign.resources.Label
import app.ui.sheet.DialogConfig
import pl.jaltavik.eobuwieapp.R

class UnavailableMethodDialogState : DialogConfig {

    /**
     * Built anew on each read.
     */
    override val footerLabel: Label
        get() = Label.fromResource(
            resId = R.string.payment_methods_screen_why_method_is_unavailable_label
        )
}
