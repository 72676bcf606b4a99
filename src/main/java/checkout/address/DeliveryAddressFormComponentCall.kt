/*
 * Wraps an address-form intent as a call aimed at the delivery address form.
 */
package checkout.address

import app.addressform.AddressFormIntent

data class DeliveryAddressFormComponentCall(val intent: AddressFormIntent) : AddressFormComponentCall()
