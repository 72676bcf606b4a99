/*
 * Intent delivering the result of editing a gift card's value. equals compares the whole result,
 * hashCode hashes only its response, and the view model merges that response without showing a
 * message.
 */
package app.checkout.flow

import com.valvotra.modivoapp.feature.checkout.common.EditGiftCardValueNavResult

class OnGiftCardValueEdited(
    val result: EditGiftCardValueNavResult,
) : CheckoutIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnGiftCardValueEdited) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.response.hashCode()
    }

    override fun toString(): String {
        return "OnGiftCardValueEdited(result=$result)"
    }
}
