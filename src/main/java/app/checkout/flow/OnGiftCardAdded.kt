/*
 * Intent delivering the result of adding a gift card. equals compares the whole result, while
 * hashCode uses only its response, which the view model merges into checkout state.
 */
package app.checkout.flow

import com.valvotra.modivoapp.feature.checkout.common.AddGiftCardNavResult

class OnGiftCardAdded(
    val result: AddGiftCardNavResult,
) : CheckoutIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnGiftCardAdded) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.response.hashCode()
    }

    override fun toString(): String {
        return "OnGiftCardAdded(result=$result)"
    }
}
