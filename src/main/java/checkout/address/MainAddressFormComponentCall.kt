/*
 * Wraps an address-form intent as a call aimed at the main address form.
 */
package checkout.address

import app.addressform.AddressFormIntent

data class MainAddressFormComponentCall(val intent: AddressFormIntent) : AddressFormComponentCall()
