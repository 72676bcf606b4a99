/*
 * Records the chosen address id, its failure type and the invalid validation items, where the id
 * and type may be null.
 */
package checkout2

import app.form.validation.ValidationItem
import app.user.UserAddressId
import java.io.Serializable

data class SelectedCheckoutAddress(
    val addressId: UserAddressId?,
    val addressType: FormFailureType?,
    val invalidFields: ArrayList<ValidationItem>
) : Serializable
