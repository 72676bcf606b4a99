/*
 * Single shared dialog state that takes all of its config from MerchantDialogTitleProvider and is
 * always dismissible.
 */
package cart.dialog

import app.cartdialog.MerchantDialogTitleProvider

object DismissibleDialogState : MerchantDialogTitleProvider(), DialogState {
    override val isDismissible: Boolean = true
}
