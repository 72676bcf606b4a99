package errors

import app.form.validation.FieldName
import com.valvotra.api.model.APIFieldName

/**
 * The form field that a server field error names; a name the app does not know counts for the
 * whole form ([FieldName.ALL]).
 */
fun APIFieldName.toFieldName(): FieldName = FieldName.entries.firstOrNull { it.name == name } ?: FieldName.ALL
