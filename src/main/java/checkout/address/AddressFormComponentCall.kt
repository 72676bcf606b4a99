package checkout.address

/**
 * Common base type for the address form events of the checkout address step (main and delivery
 * form); it declares no members.
 */
abstract class AddressFormComponentCall
