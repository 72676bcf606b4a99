/*
 * BLIK outcome holding the entered code and an optional error label; it is always dismissible,
 * whatever the error.
 */
package app.payment2

import app.ui.apperror.CartUiUtils
import com.valvotra.thesign.resources.Label

internal data class BlikResult(
    val blikCode: String,
    override val errorMessage: Label? = null
) : CartUiUtils() {
    override val isDismissible: Boolean
        get() = true
}
