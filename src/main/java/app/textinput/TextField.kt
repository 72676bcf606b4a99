/*
 * Draws a single-line outlined text field driven by an InputType. The type picks the keyboard, and
 * for passwords it masks the text and may add a show/hide toggle. The text is owned by the caller
 * through value and onValueChange; only the visibility flag is local state.
 */
package app.textinput

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.input2.InputType
import app.input2.NumericInputType
import app.input2.PasswordInputType
import app.screen.content.MessageWithIconVisibility
import pl.jaltavik.eobuwieapp.R
import textfield.TextFieldStyle

/**
 * A one-line Material text field with a placeholder and [errorMessage] under it; the keyboard
 * follows [inputType], and a [PasswordInputType] hides its text, with an icon to show it when asked.
 */
@Composable
fun TextField(
    state: TextFieldStyle,
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    errorMessage: MessageWithIconVisibility?,
    inputType: InputType,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    testTag: String,
    visibilityIconTestTag: String = "",
) {
    val password = inputType as? PasswordInputType
    // Starts from the password's own visible flag and is true for every non-password input, so
    // only passwords are ever masked. It is remembered without a key, so a later change of
    // inputType or of its visible flag does not reset it.
    var visible by remember { mutableStateOf(password?.visible ?: true) }
    // A password counts as numeric through its own flag. A numeric password gets NumberPassword,
    // any other password gets Password, a NumericInputType gets Number, and everything else gets
    // Text.
    val numeric = inputType is NumericInputType || password?.numeric == true
    val keyboardType = when {
        password != null -> if (numeric) KeyboardType.NumberPassword else KeyboardType.Password
        numeric -> KeyboardType.Number
        else -> KeyboardType.Text
    }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().testTag(testTag),
        enabled = state.enabled,
        isError = state.isError,
        singleLine = true,
        placeholder = { Text(placeholder) },
        supportingText = errorMessage?.let { error ->
            { Text(error.message.resolveComposable(), color = MaterialTheme.colorScheme.error) }
        },
        trailingIcon = if (password?.visibilityToggle == true) {
            {
                // Flips only the local flag; the caller is not told about the change.
                IconButton(onClick = { visible = !visible }, modifier = Modifier.testTag(visibilityIconTestTag)) {
                    // The closed-eye icon shows while the text is visible, and the open-eye icon
                    // while it is masked.
                    Icon(painterResource(if (visible) R.drawable.ic_input_eye_close else R.drawable.ic_input_eye), null)
                }
            }
        } else null,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = keyboardActions,
    )
}
