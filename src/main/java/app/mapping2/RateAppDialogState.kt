/*
 * Supplies one shared rate-app dialog config with a footer label taken from resources.
 */
package app.mapping2

import app.ui.sheet.DialogConfig
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

internal object RateAppDialogState : DialogConfig {

    /**
     * Built anew on every read.
     */
    override val footerLabel: Label
        get() = Label.fromResource(R.string.checkout_finalize_screen_rate_app_dialog_title)
}
