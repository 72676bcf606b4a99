/*
 * Holds the search field's arguments and, when invoked inside the container's Row, emits the
 * leading icon, the weighted input box and the clear button, left to right.
 */
package app.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.compose.ComposableSlot
import app.search.style.SearchFieldStyle
import app.signin.TypedWrapper

internal class SearchFieldSlot(
    val theme: TypedWrapper<SearchFieldStyle>,
    val placeholder: String,
    val valueState: FocusRequester,
    val modifier: Modifier,
    val errorText: String?,
    val onValueChange: Function1<String, Unit>,
    val onFocusChange: Function1<Boolean, Unit>,
) : ComposableSlot<RowScope> {
    @Composable
    override fun invoke(scope: RowScope) {
        // The input box's weight(1f) takes all width left between this icon and the clear button.
        SearchIcon(scope, theme)
        SearchContent(
            scope,
            theme,
            placeholder,
            valueState,
            modifier,
            errorText,
            onValueChange,
            onFocusChange,
        )
        // Shown only while errorText is non-empty; pressing it sends "" through onValueChange.
        ClearButton(scope, theme, errorText, onValueChange)
    }
}
