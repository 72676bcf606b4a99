/*
 * Intent carrying the Klarna payment method the user picked.
 */
package checkout.klarna

import app.klarna.KlarnaPaymentMethodViewEntity

data class OnMethodSelected(val item: KlarnaPaymentMethodViewEntity) : KlarnaCategoriesIntent()
