/*
 * Supplies one shared notifications dialog config whose footer label comes from a string resource.
 */
package app.mapping2

import app.ui.sheet.DialogConfig
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

internal object NotificationsDialogState : DialogConfig {

    /**
     * Built anew on every read.
     */
    override val footerLabel: Label
        get() = Label.fromResource(R.string.checkout_finalize_screen_notifications_dialog_title)
}
