package app.filter.range.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.button.LargeButton
import app.button.TopBarState
import app.button.TopBarStyle
import app.button.TopBarWithTitle
import app.productlisting.filters.ApplyRangeFilter
import app.productlisting.filters.ConfirmRangeFilter
import app.productlisting.filters.OnRangeValueChangeFinished
import app.productlisting.filters.RangeFilterEvent
import app.productlisting.filters.ResetRangeFilter
import app.rangefilter.RangeFilterScreenState
import app.rangepicker.RangePickerData
import button.ButtonState
import pl.jaltavik.eobuwieapp.R

/**
 * The range filter: the top bar with the filter's name (its clear button while a range is applied,
 * its back arrow confirming the range as a back press does), the picker's two fields and the apply
 * button, which counts the applied range.
 */
@Composable
internal fun RangeFilterContent(state: RangeFilterScreenState, onEvent: (RangeFilterEvent) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        TopBarWithTitle(
            title = state.title.resolveComposable(),
            clearButtonText = if (state.showClearFiltersButton) stringResource(R.string.filters_screen_clear_button_text) else null,
            onClearAll = { onEvent(ResetRangeFilter) },
            onBackClick = { onEvent(ConfirmRangeFilter) },
            style = TopBarStyle.BASIC,
            state = TopBarState.TITLE_TEXT,
        )
        val confirmFields = RangePickerFields(state.rangePickerData, onEvent, Modifier.weight(1f).padding(16.dp))
        // The count is appended only when the state gives one, e.g. "Apply (1)" for an applied range.
        val label = buildString {
            append(stringResource(R.string.range_filter_screen_button_bar_text))
            state.selectedItemsCount?.let { append(" ($it)") }
        }
        // What the fields hold is confirmed first, so a number typed without the keyboard's done is applied as shown.
        LargeButton(onClick = { confirmFields(); onEvent(ApplyRangeFilter) }, label = label, state = ButtonState.ACTIVE) { }
    }
}

/**
 * The lower and upper bound side by side. A field keeps what is typed until the state formats new
 * values; a finished edit (the keyboard's done) sends both bounds, each read from the number that
 * leads its field (the value comes before its unit, as the filter formats it). While either field
 * holds no number, nothing is sent. The sending is returned, for the apply button.
 */
@Composable
private fun RangePickerFields(data: RangePickerData, onEvent: (RangeFilterEvent) -> Unit, modifier: Modifier): () -> Unit {
    var minValue by remember(data) { mutableStateOf(data.minValue.formattedValue) }
    var maxValue by remember(data) { mutableStateOf(data.maxValue.formattedValue) }
    val confirm = {
        val min = minValue.text.trim().substringBefore(' ').toFloatOrNull()
        val max = maxValue.text.trim().substringBefore(' ').toFloatOrNull()
        if (min != null && max != null) onEvent(OnRangeValueChangeFinished(min to max))
    }
    val onDone = KeyboardActions(onDone = { confirm() })
    val keyboard = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        OutlinedTextField(minValue, { minValue = it }, Modifier.weight(1f), singleLine = true,
            keyboardOptions = keyboard, keyboardActions = onDone)
        OutlinedTextField(maxValue, { maxValue = it }, Modifier.weight(1f), singleLine = true,
            keyboardOptions = keyboard, keyboardActions = onDone)
    }
    return confirm
}
