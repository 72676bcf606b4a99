/*
 * Holds the Klarna token, the offered Klarna payment methods and the continue URL returned
 * together.
 */
package checkout2

import java.io.Serializable
import java.util.ArrayList

data class KlarnaAdditionalDataResponse(
    val klarnaToken: String,
    val klarnaPaymentMethods: ArrayList<KlarnaPaymentMethod>,
    val continueUrl: String,
) : Serializable
