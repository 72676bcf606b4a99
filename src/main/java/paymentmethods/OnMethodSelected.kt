/*
 * Intent carrying the payment method code the user picked from the list.
 */
package paymentmethods

import checkout2.PaymentMethodCode

data class OnMethodSelected(val code: PaymentMethodCode) : PaymentMethodsIntent()
