/*
 * Wraps the repository's updateAddress call: success is wrapped in CheckoutSuccess, an exception
 * that toFormError maps becomes FormFailure, and any other exception is rethrown unchanged.
 */
package app.checkout

import checkout2.AddressSource
import app.user.UserAddressId
import checkout2.CheckoutSuccess
import checkout2.FormFailure
import checkout3.CheckoutRepository
import errors.toFormError

class LoadCartUseCase(val checkoutNetwork: CheckoutRepository) {
    // Network call to update the user's address.
    suspend fun loadCart(userId: UserAddressId, cart: AddressSource) = runCatching {
        CheckoutSuccess(checkoutNetwork.updateAddress(userId, cart))
    }.getOrElse {
        it.toFormError()?.let { e -> FormFailure(e) } ?: throw it
    }
}
