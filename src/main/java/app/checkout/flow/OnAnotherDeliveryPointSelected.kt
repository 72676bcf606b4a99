/*
 * Intent wrapping the parcel-shop choice returned from point selection. Equality, hash and text
 * all come from that single result, and the view model applies it only after checking it against
 * the current response.
 */
package app.checkout.flow

import com.valvotra.modivoapp.feature.checkout.common.ChooseParcelshopPointNavResult

class OnAnotherDeliveryPointSelected(
    val result: ChooseParcelshopPointNavResult,
) : CheckoutIntent() {
    override fun toString(): String {
        return "OnAnotherDeliveryPointSelected(result=$result)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnAnotherDeliveryPointSelected) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }
}
