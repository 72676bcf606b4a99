/*
 * Supplies a footer label from a string resource, and subclasses cannot override it.
 */
package app.cartdialog

import app.ui.sheet.DialogConfig
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

open class MerchantDialogTitleProvider : DialogConfig {
    final override val footerLabel: Label
        get() = Label.fromResource(R.string.cart_package_about_merchant_dialog_title)
}
