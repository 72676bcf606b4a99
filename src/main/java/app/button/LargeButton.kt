package app.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import button.ButtonState
import components.PrimaryButton

/** The full-width button of a filter screen's bottom bar: [components.PrimaryButton] showing [label], in [modifier]. */
@Composable
fun LargeButton(
    onClick: () -> Unit,
    label: String,
    state: ButtonState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(modifier) {
        PrimaryButton(onClick, label, state, content)
    }
}
