package app.productlisting.multiselect

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import app.back.BackPressHandler
import app.button.ActionTopBar
import app.button.LargeButton
import app.button.TopBar
import app.button.TopBarContent
import app.button.TopBarStyle
import app.common.stringText
import app.scaffold.ScreenScaffold
import app.scroll.QuickScrollEffect
import app.section.SectionHeaders
import app.ui.spacer.VerticalSpacer
import app.systembars.SystemBarsConfig
import button.ButtonState
import app.ui.form.LocalInputStyles
import app.ui.form.SearchInput
import app.ui.form.tokens.SearchInputState
import app.ui.tokens.Dimensions
import kotlinx.coroutines.launch
import dradavan.DradaVanScreenState
import pl.jaltavik.eobuwieapp.R

@Composable
private fun DradaVanScreen(
    screenState: DradaVanScreenState,
    uiEvent: (UiEvent) -> Unit
) {
    screenState.run {
    // Index of the item the list should scroll to, reset once the scroll is done
    val scrollToIndex = remember { mutableStateOf<Int?>(null) }
    Column(modifier = Modifier.fillMaxSize()) {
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
            VerticalSpacer(Dimensions.current.spaces.s)
            // The target index is the header's own position in itemStates, so headers must be
            // present in that list; a header that is not found yields -1.
            SectionHeaders(sectionHeaders) { header ->
                scrollToIndex.value = itemStates.indexOf(header)
            }
        }

        FilterList(
            itemStates,
            scrollToIndex.value,
            { uiEvent(it) },
            {
                // Clearing the target after the scroll completes lets a tap on the same section
                // header trigger a new scroll, since setting an equal value would not change the
                // state.
                scrollToIndex.value = null
            }
        )

        ShowResultsButton(
            stringText(R.string.multiselect_filter_screen_button_bar_text).run {
                if (selectedItemIds.isNotEmpty())
                    // Appends the selection count to the label, e.g. 3 selected ids give the label
                    // followed by " (3)"; with nothing selected the label is left unchanged.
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
    uiEvent: (UiEvent) -> Unit
) {
    // The clear action is offered only while something is selected; otherwise a plain titled bar
    // is shown.
    if (showClearButton) {
        ActionTopBar(
            style = TopBarStyle.BASIC,
            title = title,
            actionText = stringText(R.string.filters_screen_clear_button_text),
            onActionClick = { uiEvent(DradaVanUiEvent.OnClearFilterClick) },
            onBackClick = { uiEvent(DradaVanUiEvent.OnBackClick) },
            showDivider = showDivider
        )
    } else {
        TopBar(
            style = TopBarStyle.BASIC,
            content = TopBarContent.TITLE_TEXT,
            title = title,
            onBackClick = { uiEvent(DradaVanUiEvent.OnBackClick) },
            showDivider = showDivider
        )
    }
}

@Composable
private fun ColumnScope.FilterList(
    filters: List<MultiSelectableItemState>,
    clearAction: Int?,
    uiEvent: (UiEvent) -> Unit,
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
    // The effect scrolls to the given index when it is non-null and reports completion through
    // onCancel so the caller can reset it.
    QuickScrollEffect(
        listState = listState,
        onScrolled = { onCancel() },
        items = clearAction
    )
}

@Composable
private fun SearchField(searchInputValue: TextFieldValue, uiEvent: (UiEvent) -> Unit) {
    Box(modifier = Modifier.padding(horizontal = Dimensions.current.spaces.m)) {
        val isFocused = remember { mutableStateOf(false) }
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        val coroutineScope = rememberCoroutineScope()
        SearchInput(
            state = if (isFocused.value) SearchInputState.ACTIVE else SearchInputState.PLACEHOLDER,
            style = LocalInputStyles.current.search,
            value = searchInputValue,
            label = stringText(R.string.multiselect_filter_screen_search_hint),
            placeholder = stringText(R.string.multiselect_filter_screen_search_hint),
            onValueChange = { uiEvent(OnSearchKeyInput(it)) },
            onFocusChange = { isFocused.value = it },
            onImeAction = {
                coroutineScope.launch {
                    // Focus is released and cleared on the IME action, which makes onFocusChange
                    // report false and returns the input to its placeholder state.
                    focusRequester.freeFocus()
                    // Passing false clears focus without forcing it off a focused child that
                    // refuses to give it up.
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
private fun ShowResultsButton(text: String, uiEvent: (UiEvent) -> Unit) {
    LargeButton(
        onClick = { uiEvent(ResultsButtonAction.ResultsButtonClicked) },
        text = text,
        state = ButtonState.ACTIVE,
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
fun DradaVanScaffold(
    screenState: DradaVanScreenState,
    callback: (UiEvent) -> Unit
) {
    ScreenScaffold(SystemBarsConfig(true)) {
        DradaVanScreen(screenState, callback)
    }
    // System back sends the same event as the top bar back arrow, so both paths are handled in one
    // place.
    BackPressHandler(onBack = { callback(DradaVanUiEvent.OnBackClick) })
}
