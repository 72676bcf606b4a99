/*
 * Renders the colour filter screen as a column with a top bar, a scrollable body of filter items
 * and a bottom button, all driven by the given state. Clear-all sends ColorFilterAction through
 * callback, while the back arrow and the bottom button both call onBackPressed.
 */
package app.colorfilter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.LargeButton
import app.button.TopBarState
import app.button.TopBarStyle
import app.button.TopBarWithTitle
import button.ButtonState
import androidx.compose.ui.res.stringResource
import app.ui.tokens.ThemeTokens
import pl.jaltavik.eobuwieapp.R

@Composable
internal fun ColorFilterContent(
    screenState: ColorFilterScreenState,
    callback: (ColorFilterEvent) -> Unit,
    onBackPressed: () -> Unit
) {
    Column {
        // Clear text is supplied only while at least one item is selected; otherwise null is
        // passed as clearButtonText.
        val title = if (screenState.selectedNames.isNotEmpty()) {
            stringResource(R.string.filters_screen_clear_button_text)
        }else{
            null
        }
        TopBarWithTitle(
            title = screenState.title,
            clearButtonText = title,
            onClearAll = {
                callback(ColorFilterAction)
            },
            onBackClick = onBackPressed,
            style = TopBarStyle.BASIC,
            state = TopBarState.TITLE_TEXT,
        )

        // weight(1f) gives the scrolling body the height left between the top bar and the bottom
        // button.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            ColorFilterSurface(
                modifier = Modifier.padding(ThemeTokens.currentRadius.spacing)
            ) {
                ColorFilterContents(screenState, callback)
            }
        }

        val buttonBarText = stringResource(R.string.range_filter_screen_button_bar_text)
        val selected = screenState.selectedNames
        // With three selected items the label becomes the bar text followed by " (3)"; with none,
        // no count is appended.
        val buttonBarLabel = buildString {
            append(buttonBarText)
            if(selected.isNotEmpty()) {
                append(" (${selected.size})")
            }
        }
        LargeButton(onClick = onBackPressed, label = buttonBarLabel, state = ButtonState.ACTIVE) { }
    }
}
