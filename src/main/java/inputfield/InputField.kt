/*
 * Shows a single-line outlined text field whose text comes only from value. Each edit reaches the
 * caller through onValueChange and appears once the caller passes it back, and the enabled and
 * error states come from style.
 */
package inputfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import textfield.TextFieldStyle

/** A one-line field with its [label], showing [value] (empty when null) and reporting each edit. */
@Composable
fun InputField(
    style: TextFieldStyle,
    label: String,
    onValueChange: (String) -> Unit,
    value: String?,
    testTag: String,
    imeAction: ImeAction,
) {
    // The test tag lets UI tests find this field, and imeAction sets the keyboard's action key.
    OutlinedTextField(
        value = value.orEmpty(),
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().testTag(testTag),
        enabled = style.enabled,
        isError = style.isError,
        singleLine = true,
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
    )
}
