/*
 * Google Pay outcome whose dismissibility is computed once at construction and is true only when
 * payment data is present.
 */
package app.payment2

import app.ui.apperror.CartUiUtils
import com.google.android.gms.wallet.PaymentData
import com.valvotra.thesign.resources.Label

internal data class GooglePayResult(
    val paymentData: PaymentData?,
    override val errorMessage: Label? = null
) : CartUiUtils() {
    override val isDismissible: Boolean = paymentData != null
}
