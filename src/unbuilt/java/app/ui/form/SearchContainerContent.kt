/*
 * Builds the search bar's single centered row from three child composables, passing each one the
 * current query, callbacks and visibility flags derived from the query text and the search item's
 * type, and holding no state of its own.
 */
package app.ui.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.items.Title
import com.valvotra.thesign.resources.Image

// Content of the SearchContainer: left icon, input field and action button laid out in a centered row
@Composable
internal fun BoxScope.SearchContainerContent(
    searchState: TextFieldValue,
    searchItem: CmsCounterComponent,
    modifier: Modifier,
    onValueChange: (TextFieldValue) -> Unit,
    textFieldValue: FocusRequester,
    interactionSource: SoftwareKeyboardController,
    placeholder: String,
    label: String,
    onSearch: (String) -> Unit,
    onClear: (String) -> Unit,
    onFocus: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    icon: Image.ResourceImage
) {
    // Recomputed on every recomposition from the current TextFieldValue, so an edit through
    // onValueChange that empties the text changes both flags.
    val queryEmpty = searchState.text.isEmpty()
    // True only when the query is empty and the item is not a Title; for example, a Title item
    // with empty text gives false.
    val hideClear = searchItem !is Title && queryEmpty

    Box(
        modifier = modifier.align(Alignment.Center),
        contentAlignment = Alignment.Center
    ) {
        Row {
            leftIcon(
                searchItem = searchItem,
                hideClear = hideClear,
                onValueChange = onValueChange,
                textFieldValue = textFieldValue,
                interactionSource = interactionSource
            )
            inputField(
                searchState = searchState,
                hideClear = hideClear,
                searchItem = searchItem,
                placeholder = placeholder,
                textFieldValue = textFieldValue,
                modifier = modifier,
                label = label,
                onSearch = onSearch,
                onClear = onClear,
                onFocus = onFocus
            )
            // Receives queryEmpty instead of hideClear, so a Title item with empty text gives this
            // child true while leftIcon and inputField get false.
            actionButton(
                searchItem = searchItem,
                hideClear = queryEmpty,
                onDismiss = onDismiss,
                onCancel = onCancel,
                icon = icon
            )
        }
    }
}
