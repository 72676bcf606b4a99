/*
 * Dialog event wrapping a new-address result; sent only when addressSaved.
 */
package app.cart

import com.valvotra.modivoapp.component.appnavigator.CheckoutNewAddressNavResult

data class OnAddressUpdated(val result: CheckoutNewAddressNavResult) : DialogEvent()
