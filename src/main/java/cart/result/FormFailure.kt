/*
 * Cart result for a failed form, with message, promo title and untyped promo rules.
 */
package cart.result

data class FormFailure(
    val message: String?,
    val promoTitle: String?,
    val promoRules: ArrayList<*>
) : CartResult()
