/*
 * Renders a stateless one-line search box. The caller holds the text, and the focus state drives
 * the label, so edits and focus changes go back through callbacks. The keyboard's action key is
 * Search, and pressing it calls onImeAction.
 */
package app.ui.form

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import textfield.TextFieldStyle

/** A search field shows its label while focused (ACTIVE) and its placeholder otherwise. */
enum class SearchInputState { ACTIVE, PLACEHOLDER }

/**
 * A one-line search field: the search key sends [onImeAction], the clear button (shown while the
 * field holds text) [onClearClick].
 */
@Composable
fun SearchInput(
    state: SearchInputState,
    style: TextFieldStyle,
    value: TextFieldValue,
    label: String,
    placeholder: String,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onImeAction: () -> Unit,
    onClearClick: () -> Unit,
    onIconClick: () -> Unit,
    modifier: Modifier,
) {
    // The label lambda is passed only in ACTIVE, while the placeholder is always passed and the
    // field decides when to show it. The clear button exists only while value.text is non-empty:
    // with "" there is no trailing icon, and with "a" the × appears. Only onSearch is wired, so
    // other keyboard actions do nothing here.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged { onFocusChange(it.isFocused) },
        enabled = style.enabled,
        isError = style.isError,
        singleLine = true,
        label = if (state == SearchInputState.ACTIVE) ({ Text(label) }) else null,
        placeholder = { Text(placeholder) },
        trailingIcon = if (value.text.isNotEmpty()) ({ TextButton(onClick = onClearClick) { Text("×") } }) else null,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onImeAction() }),
    )
}
