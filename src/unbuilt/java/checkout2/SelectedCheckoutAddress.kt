package checkout2

import app.user.UserAddressId
import java.io.Serializable

/**
 * Id and type may both be null; invalidFields is an ArrayList, which is Serializable.
 */
data class SelectedCheckoutAddress(
    val addressId: UserAddressId?,
    val addressType: AddressType?,
    val invalidFields: ArrayList<FormErrorField>
) : Serializable
