/*
 * Draws a single-line outlined text field whose trailing slot holds an optional clear button,
 * followed by either a submit button or a loading spinner. The text and the enabled and error
 * flags all come from the caller, so the field holds no state of its own. Each keystroke goes to
 * onChange, and the caller must pass the new text back as inputValue for it to appear.
 */
package app.textinput

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.components.LoadingButtonStyle
import app.screen.content.MessageWithIconVisibility
import pl.jaltavik.eobuwieapp.R
import textfield.TextFieldStyle

/**
 * A one-line Material text field with its own action button ([label], sending [onSubmit]) at its end;
 * a spinner stands in the button while [loadingButtonStyle] is given. [message] shows under the field,
 * and [onClear], when given, adds a button that clears it.
 */
@Composable
fun AppTextInput(
    textFieldState: TextFieldStyle,
    colors: TextFieldColors,
    placeholder: String,
    label: String,
    message: MessageWithIconVisibility?,
    inputValue: String?,
    loadingButtonStyle: LoadingButtonStyle?,
    keyboardActions: KeyboardActions,
    onChange: (String) -> Unit,
    onSubmit: () -> Unit,
    imeAction: ImeAction,
    onClear: (() -> Unit)?,
) {
    // A null inputValue shows as an empty field.
    OutlinedTextField(
        value = inputValue.orEmpty(),
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = textFieldState.enabled,
        isError = textFieldState.isError,
        singleLine = true,
        colors = colors,
        placeholder = { Text(placeholder) },
        supportingText = message?.let { { Text(it.message.resolveComposable()) } },
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        keyboardActions = keyboardActions,
        trailingIcon = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The clear button shows whenever onClear is given, even while loading or when the
                // field is empty.
                onClear?.let { TextButton(onClick = it) { Text(stringResource(R.string.text_input_clear)) } }
                // While loading, the spinner replaces the submit button, so onSubmit cannot be
                // tapped; keyboardActions still run from the keyboard.
                if (loadingButtonStyle != null) {
                    CircularProgressIndicator(Modifier.size(loadingButtonStyle.indicatorSize), strokeWidth = loadingButtonStyle.strokeWidth)
                } else {
                    // The submit button follows the field's enabled flag only, not whether any
                    // text has been typed.
                    TextButton(onClick = onSubmit, enabled = textFieldState.enabled) { Text(label) }
                }
            }
        },
    )
}
