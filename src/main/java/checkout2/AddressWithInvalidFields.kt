/*
 * Pairs an address result with its failed form fields as one serializable value.
 */
package checkout2

import app.form.validation.FieldName as FormErrorField
import app.user.AddressResult
import java.io.Serializable

data class AddressWithInvalidFields(
    val address: AddressResult,
    val fieldErrors: List<FormErrorField>
) : Serializable
