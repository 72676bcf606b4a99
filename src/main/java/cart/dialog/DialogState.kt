/*
 * Contract for cart dialogs: a DialogConfig plus whether the user may dismiss it.
 */
package cart.dialog

import app.ui.sheet.DialogConfig

public interface DialogState : DialogConfig {
    public val isDismissible: Boolean
}
