package app.checkout

import checkout2.AddressSource
import checkout2.SaveAddressResult
import checkout2.AddressFormFailure
import checkout2.Success
import checkout2.FormFailureType
import checkout3.CheckoutRepository
import errors.toFormError

/**
 * Each submit call goes through the repository. An exception that toFormError cannot map to a
 * form error is rethrown, not wrapped.
 */
class SubmitCheckoutUseCase(val checkoutNetwork: CheckoutRepository) {
    // Method to create and submit an address.
    suspend fun submitOrder(
        type: FormFailureType,
        address: AddressSource
    ): SaveAddressResult = runCatching {
        // A mapped failure is reported against the given type, since only one address is saved
        // here.
        Success(checkoutNetwork.createAddress(type, address))
    }.getOrElse { failure ->
    failure.toFormError()?.let { AddressFormFailure(type, it) } ?: throw failure
}

    // Method to handle multiple addresses, like shipping and billing.
    suspend fun submitOrderWithBilling(
        billingAddress: AddressSource,
        shippingAddress: AddressSource?
    ): SaveAddressResult {
        // Tracks which address was being saved, so a form error can be attributed to it.
        var failType = FormFailureType.BOTH

        // failType is reassigned before each call, so the catch block sees the address whose save
        // threw.
        return runCatching {
            // With a separate shipping address, billing and shipping are saved one after the other.
            Success(
                if (shippingAddress != null) {
                    // A billing failure stops the chain, so shipping is never attempted and the
                    // result carries BILLING.
                    failType = FormFailureType.BILLING
                    // Network call to save billing address.
                    checkoutNetwork.createAddress(
                        failType,
                        billingAddress
                    )
                    // Billing is already saved by this point, so a SHIPPING failure leaves the
                    // billing address stored.
                    failType = FormFailureType.SHIPPING
                    checkoutNetwork.createAddress(
                        failType,
                        shippingAddress
                    )
                } else {
                    // With no shipping address, a single save serves both roles and keeps failType
                    // BOTH.
                    checkoutNetwork.createAddress(
                        failType,
                        billingAddress
                    )
                }
            )
        }.getOrElse {
            // Unmapped exceptions, such as cancellation, are rethrown to the caller.
            it.toFormError()?.let { e ->
                AddressFormFailure(failType, e)
            } ?: throw it
        }
    }
}
