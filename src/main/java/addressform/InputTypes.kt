/*
 * Input types for the post code and VAT id fields, with a default built from the shared defaults.
 */
package addressform

import app.input2.InputType
import app.input2.InputTypeDefaults

data class InputTypes(
    val postCode: InputType,
    val vatId: InputType
) {
    companion object {
        val Default = InputTypes(InputTypeDefaults.postCode, InputTypeDefaults.vatId)
    }
}
