/*
 * Holds the whole address form screen as one immutable value: field values, per-field error
 * labels, country configuration, a focus request and any open dialog.
 */
package addressform

import app.ui.sheet.DialogConfig
import com.valvotra.thesign.resources.Label

data class AddressFormComponentState(
    val isInitialized: Boolean = false,
    val addressFormState: AddressFormState,
    val addressFormConfiguration: AddressFormConfiguration? = null,
    val addressFormErrors: Map<AddressFormField, Label> = mapOf(),
    val requestFocusToFormField: AddressFormField? = null,
    val addressValidationUUID: String? = null,
    val dialogState: DialogConfig? = null,
    val showAddressTypeSelection: Boolean = true
)
