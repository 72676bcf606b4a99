/*
 * Checkout new-address intent that wraps one AddressFormIntent from the address form.
 */
package app.checkoutaddress

import app.addressform.AddressFormIntent

data class AddressFormComponentCall(val intent: AddressFormIntent) : CheckoutNewAddressIntent()
