/*
 * Builds the app's single-line outlined text field. A TextFieldStyle's two flags decide whether
 * the field takes input and whether it shows as wrong. An optional SupportingText adds a line
 * under the field. TextFieldStyles hands out the ready-made flag combinations, and
 * LocalTextFieldStyles makes them reachable through the composition. The caller owns the text: the
 * field shows value and reports each edit through onValueChange.
 */
package textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import inputtype.InputType
import supportingtext.SupportingText

/** Whether a field takes input and whether it shows as wrong. */
class TextFieldStyle(val enabled: Boolean, val isError: Boolean)

class TextFieldStyles {
    fun normal() = TextFieldStyle(enabled = true, isError = false)
    fun error() = TextFieldStyle(enabled = true, isError = true)
    fun disabled() = TextFieldStyle(enabled = false, isError = false)
}

/**
 * A static local whose default is a fresh TextFieldStyles, so a read succeeds even where nothing
 * provides one.
 */
val LocalTextFieldStyles = staticCompositionLocalOf { TextFieldStyles() }

/** A one-line Material text field with a placeholder and an optional line under it. */
@Composable
fun AppTextField(
    style: TextFieldStyle,
    placeholder: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    inputType: InputType,
    value: String,
    supportingText: SupportingText?,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = style.enabled,
        isError = style.isError,
        singleLine = true,
        placeholder = { Text(placeholder) },
        supportingText = supportingText?.let { line ->
            {
                // An info line takes the muted onSurfaceVariant colour. Any other line takes the
                // error colour, whatever style.isError says.
                val color = if (line.isInfo) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.error
                Text(line.label.resolveComposable(), color = color)
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = inputType.keyboardType, imeAction = imeAction),
        keyboardActions = keyboardActions,
    )
}
