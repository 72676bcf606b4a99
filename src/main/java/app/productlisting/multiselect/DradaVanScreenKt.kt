/*
 * Renders a full-screen multi-select filter picker in Compose from a DradaVanScreenState and
 * reports each user action as a FilterEvent through one callback, keeping no selection state of
 * its own. DradaVanScaffold wraps the screen and routes system back into the same back event as
 * the top bar. The screen stacks a header, an optional search field with letter headers, the item
 * list and a results button in one column. Its only local state is a pending scroll index, which
 * the letter headers set and the list clears once it has scrolled.
 */
@file:JvmName("DradaVanScreenKt")

package app.productlisting.multiselect

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.effects.ScreenBackHandler
import app.button.ActionTopBar
import app.button.TopBar
import app.button.TopBarStyle
import app.text.stringResourceTextValue
import ui.scaffold.ScreenScaffold
import app.scroll.QuickScrollEffect
import app.section.SectionHeaders
import app.ui.spacer.VerticalSpacer
import ui.scaffold.SystemBarsConfig
import button.ButtonState
import components.PrimaryButton
import textfield.LocalTextFieldStyles
import app.ui.form.SearchInput
import app.ui.form.SearchInputState
import app.ui.theme.LocalThemeTokens
import kotlinx.coroutines.launch
import dradavan.DradaVanScreenState
import dradavan.MultiselectSearchFilterItemData
import pl.jaltavik.eobuwieapp.R

@Composable
internal fun DradaVanScreen(
    screenState: DradaVanScreenState,
    uiEvent: (FilterEvent) -> Unit
) {
    // run puts the state's properties in scope, so bare names below such as title, hasSelection
    // and itemStates are read from screenState.
    screenState.run {
    // Index of the item the list should scroll to, reset once the scroll is done
    val scrollToIndex = remember { mutableStateOf<Int?>(null) }
    Column(modifier = Modifier.fillMaxSize()) {
        // The clear action appears only while something is ticked, and the header's divider is
        // drawn only when the search field is hidden.
        FilterHeader(
            title.resolveComposable(),
            hasSelection,
            showSearchComponent.not(),
            uiEvent
        )
        if (showSearchComponent) {
            SearchField(
                searchInputValue,
                uiEvent
            )
            VerticalSpacer(LocalThemeTokens.current.spacing.small)
            // A letter scrolls to its first item; a letter without items has no target (null).
            SectionHeaders(sectionHeaders) { header ->
                scrollToIndex.value = sectionIndexMap[header.text]
            }
        }

        // The list gets the pending index and a callback that resets it to null; without the
        // reset, tapping the same letter twice would write an equal value, which mutableStateOf
        // ignores, so the second tap would not scroll.
        FilterList(
            itemStates,
            scrollToIndex.value,
            { uiEvent(it) },
            {
                scrollToIndex.value = null
            }
        )

        ShowResultsButton(
            stringResourceTextValue(R.string.multiselect_filter_screen_button_bar_text).run {
                // The count is appended only when something is ticked: with three ids the label
                // becomes the base text followed by " (3)", with none it stays unchanged.
                if (selectedItemIds.isNotEmpty())
                    plus(" ").plus("(").plus(selectedItemIds.size).plus(")")
                else
                    this
            },
            uiEvent
        )
    }
}
}

@Composable
private fun FilterHeader(
    title: String,
    showClearButton: Boolean,
    showDivider: Boolean,
    uiEvent: (FilterEvent) -> Unit
) {
    if (showClearButton) {
        ActionTopBar(
            style = TopBarStyle.BASIC,
            title = title,
            actionText = stringResourceTextValue(R.string.filters_screen_clear_button_text),
            onActionClick = { uiEvent(DradaVanUiEvent.OnClearFilterClick) },
            onBackClick = { uiEvent(DradaVanUiEvent.OnBackClick) },
            showDivider = showDivider
        )
    } else {
        TopBar(
            title = title,
            onBackPressed = { uiEvent(DradaVanUiEvent.OnBackClick) }
        )
        // TopBar takes no divider flag, so the divider is added after it here to match what
        // ActionTopBar draws through showDivider.
        if (showDivider) HorizontalDivider()
    }
}

@Composable
private fun ColumnScope.FilterList(
    filters: List<MultiselectSearchFilterItemData>,
    clearAction: Int?,
    uiEvent: (FilterEvent) -> Unit,
    onCancel: () -> Unit
) {
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .weight(1f),
        state = listState
    ) {
        MultiSelectableItemList(filters, uiEvent = uiEvent)
    }
    // The pending index is passed as items, and onScrolled hands control back to the screen to
    // clear it.
    QuickScrollEffect(
        listState = listState,
        onScrolled = { onCancel() },
        items = clearAction
    )
}

@Composable
private fun SearchField(searchInputValue: TextFieldValue, uiEvent: (FilterEvent) -> Unit) {
    Box(modifier = Modifier.padding(horizontal = LocalThemeTokens.current.spacing.medium)) {
        val isFocused = remember { mutableStateOf(false) }
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        val coroutineScope = rememberCoroutineScope()
        // The input looks active only while focused; this focus flag lives in the composable and
        // never reaches the screen state.
        SearchInput(
            state = if (isFocused.value) SearchInputState.ACTIVE else SearchInputState.PLACEHOLDER,
            style = LocalTextFieldStyles.current.normal(),
            value = searchInputValue,
            label = stringResourceTextValue(R.string.multiselect_filter_screen_search_hint),
            placeholder = stringResourceTextValue(R.string.multiselect_filter_screen_search_hint),
            onValueChange = { uiEvent(UpdateSearchValue(it)) },
            onFocusChange = { isFocused.value = it },
            onImeAction = {
                coroutineScope.launch {
                    // On the keyboard action the requester is released and focus is cleared
                    // without forcing it, from a coroutine in the composable's scope.
                    focusRequester.freeFocus()
                    focusManager.clearFocus(false)
                }
            },
            onClearClick = { uiEvent(DradaVanUiEvent.OnSearchClearClick) },
            onIconClick = {},
            modifier = Modifier.focusRequester(focusRequester)
        )
    }
}

@Composable
private fun ShowResultsButton(text: String, uiEvent: (FilterEvent) -> Unit) {
    // The button is always active, even with nothing ticked, in which case the view model returns
    // an empty selection.
    PrimaryButton(
        onClick = { uiEvent(ResultsButtonAction.ResultsButtonClicked) },
        text = text,
        state = ButtonState.ACTIVE
    ) {}
}

@Composable
fun DradaVanScaffold(
    screenState: DradaVanScreenState,
    callback: (FilterEvent) -> Unit
) {
    ScreenScaffold(SystemBarsConfig(true)) {
        DradaVanScreen(screenState, callback)
    }
    // System back sends the same OnBackClick as the top bar's arrow, so both go through one
    // decision in the view model about returning a result.
    ScreenBackHandler(true, onBack = { callback(DradaVanUiEvent.OnBackClick) })
}
