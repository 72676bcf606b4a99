/*
 * Dialog event wrapping the invalid-checkout result from checkout navigation.
 */
package app.cart

import com.valvotra.modivoapp.component.appnavigator.CheckoutNavResult

internal data class OnInvalidCheckout(
    val result: CheckoutNavResult.InvalidCheckout,
) : DialogEvent()
