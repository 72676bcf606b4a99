package checkoutaddress

/**
 * What the checkout address list sends its view model (an address picked, added or updated, its
 * context menu opened).
 */
internal sealed interface AddressesListIntent
