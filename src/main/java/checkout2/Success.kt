/*
 * SaveAddressResult variant for a successful save, carrying a CheckoutResponse.
 */
package checkout2

data class Success(val checkoutResponse: CheckoutResponse) : SaveAddressResult()
