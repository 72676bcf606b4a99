/*
 * Immutable UI state for the discount screen: input style, the code entered, an optional error and
 * promo rules.
 */
package app.discount

import com.valvotra.thesign.resources.Label
import inputstyle.PasswordInputStyle

data class AddDiscountScreenState(
    val inputStyle: PasswordInputStyle = PasswordInputStyle.BASE,
    val currentCode: String? = null,
    val errorMessage: Label? = null,
    val promoRules: PromoRules? = null
)
