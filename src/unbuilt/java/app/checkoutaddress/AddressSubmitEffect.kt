/*
 * On submit, updates the first queued address and passes the rest of the queue on; with no queue,
 * saves a new address of addressType.
 */
package app.checkoutaddress

fun AddressSubmit.addressSubmitEffect() = effectOf<CheckoutNewAddressViewModel> {
    args.updateAddresses.firstOrNull()?.let {
        updateAddress(
            addressSource = addressSource,
            addressId = it.address.id,
            updateAddresses = args.updateAddresses - it
        )
    } ?: args.addressType?.let { saveAddress(addressSource, it) }
}
