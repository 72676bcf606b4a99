/*
 * Klarna outcome whose dismissibility is fixed at construction: it is true only when an auth token
 * is present.
 */
package app.payment2

import app.ui.apperror.CartUiUtils
import com.valvotra.thesign.resources.Label

internal data class KlarnaResult(
    val authToken: String?,
    override val errorMessage: Label?
) : CartUiUtils() {
    override val isDismissible: Boolean = authToken != null
}
