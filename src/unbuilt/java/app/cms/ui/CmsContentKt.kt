/*
 * Draws the CMS search screen from a CmsScreenState and sends every user interaction to a single
 * callback as a SearchAction. CmsScreen shows an error view, a loader, or the search field
 * followed by CmsContent. CmsContent places category chips above a pager that has one page per
 * component. Each page shows its own error, its default items or its query results, the last two
 * through renderComponent. The visible page changes only when the state's selectedIndex changes,
 * because swiping is turned off.
 */
package app.cms.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import category.CategoryId
import chips.Content
import cmserror.CmsComponentErrorHandler
import app.di.modules.CmsViewModelsProvider
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import errorview.AppErrorView
import form.FormState
import kotlinx.coroutines.launch
import loading.BoxLoading
import pl.jaltavik.eobuwieapp.R
import searchcomponents.cmsItem
import searchcomponents.renderResults
import searchfield.LocalFormDefaults
import searchfield.SearchField
import searchstate.CmsComponent
import searchstate.CmsScreenState
import searchstate.CmsSearchItem
import searchstate.ItemComponent
import searchstate.ResultsComponent
import spacing.Spacer

/**
 * Picks the renderer by the component's concrete type. Item components receive the page's category
 * and the view-model provider, and result components receive the current query text.
 */
@Composable
private fun renderComponent(
    cmsComponent: CmsComponent,
    selectedChip: CategoryId,
    searchQuery: String,
    cmsViewModelsProvider: CmsViewModelsProvider,
    cmsComponentErrorHandler: CmsComponentErrorHandler,
    callback: (SearchAction) -> Unit
) = when (cmsComponent) {
    is ItemComponent -> {
        cmsItem(
            cmsComponent = cmsComponent,
            categoryId = selectedChip,
            cmsViewModelsProvider = cmsViewModelsProvider,
            cmsComponentErrorHandler = cmsComponentErrorHandler,
            callback = callback
        )
    }

    is ResultsComponent -> {
        renderResults(
            state = cmsComponent,
            searchQuery = searchQuery,
            callback = callback
        )
    }
}

/**
 * Shows a category page whose loading failed. The retry button sends the failing item itself
 * through the callback.
 */
@Composable
private fun renderErrorItem(
    item: CmsSearchItem,
    entity: AppErrorViewEntity,
    callback: (SearchAction) -> Unit
) {
    Column {
        // weight(1f) gives the error view the column's remaining height, so the spacer stays at
        // the bottom.
        AppErrorView(
            modifier = Modifier.fillMaxWidth().weight(1f),
            entity = entity,
            onButtonClick = {
                callback(item)
            }
        )
        Spacer()
    }
}

@Composable
private fun SearchInput(
    textFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit,
    onAction: () -> Unit
) {
    // Remembered so that the same requester survives recomposition and stays attached to the
    // field's modifier.
    val focusRequester = remember { FocusRequester() }
    Box(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp)) {
        SearchField(
            modifier = Modifier.focusRequester(focusRequester),
            state = FormState.ACTIVE,
            config = LocalFormDefaults.current.config,
            textFieldValue = textFieldValue,
            placeholder = stringResource(R.string.search_screen_search_input_placeholder),
            value = "",
            onValueChange = onValueChange,
            onFocusChanged = remember { { _ -> } },
            onSearch = remember(onSearch) { { onSearch() } },
            onClear = onClear,
            onAction = onAction
        )
    }
    // Keyed on Unit, so it runs once when the input enters composition. Effects run after the
    // composition is applied, so the requester is already attached when focus is requested.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
    }
}

@Composable
private fun CmsContent(
    screenState: CmsScreenState,
    cmsViewModelsProvider: CmsViewModelsProvider,
    cmsComponentErrorHandler: CmsComponentErrorHandler,
    callback: (SearchAction) -> Unit
) {
    // This scope belongs to the composable, so coroutines launched in it outlive a single run of
    // the effect below.
    val coroutineScope = rememberCoroutineScope()
    // The page count is read through a lambda, so it follows the current size of the component
    // list.
    val pagerState = rememberPagerState { screenState.components.size }
    // Chip clicks ignore the position argument and send SelectChip with the chosen item.
    Content(screenState.components, screenState.selectedChip) { _, item ->
        callback(SelectChip(item))
    }
    // Swiping is disabled, so pages change only through the selectedIndex effect below.
    HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
        val item = screenState.components[page]
        val error = item.error
        // A page error replaces the whole page. Neither items nor results are drawn for that
        // category.
        if (error != null) {
            renderErrorItem(item, error, callback)
        } else {
            // An empty query shows the category's default items. Any text, such as "boots",
            // switches to the extra results component and passes "boots" on as the search query.
            renderComponent(
                cmsComponent = if (screenState.textFieldValue.text.isEmpty()) item.items else item.extra,
                selectedChip = item.categoryId,
                searchQuery = screenState.textFieldValue.text,
                cmsViewModelsProvider = cmsViewModelsProvider,
                cmsComponentErrorHandler = cmsComponentErrorHandler,
                callback = callback
            )
        }
    }
    // Restarts whenever selectedIndex changes. A null index leaves the pager where it is.
    LaunchedEffect(screenState.selectedIndex) {
        screenState.selectedIndex?.let { index ->
            coroutineScope.launch { pagerState.animateScrollToPage(index) }
        }
    }
}

/**
 * Decides between error, loading and content before composing any input or pager.
 */
@Composable
internal fun CmsScreen(
    screenState: CmsScreenState,
    isLoading: Boolean,
    cmsViewModelsProvider: CmsViewModelsProvider,
    cmsComponentErrorHandler: CmsComponentErrorHandler,
    callback: (SearchAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ThemeTokens.currentColorScheme().background)
    ) {
        // A screen error takes precedence. also returns the non-null error, so the run block, and
        // with it the loading check, runs only when error is null. Retry sends
        // RefetchSearchScreen.
        screenState.error?.also {
            AppErrorView(entity = it, onButtonClick = {
                callback(RefetchSearchScreen)
            })
        } ?: run {
            // While loading, only the loader is shown, and the search field and pager are not
            // composed.
            if (isLoading) BoxLoading() else {
                // Each field event maps to one action, and the field's trailing action is reported
                // as BackClicked.
                SearchInput(
                    textFieldValue = screenState.textFieldValue,
                    onValueChange = { callback(QueryChanged(it)) },
                    onSearch = { callback(SearchClicked) },
                    onClear = { callback(ClearClicked) },
                    onAction = { callback(BackClicked) }
                )
                CmsContent(
                    screenState = screenState,
                    cmsViewModelsProvider = cmsViewModelsProvider,
                    cmsComponentErrorHandler = cmsComponentErrorHandler,
                    callback = callback
                )
            }
        }
    }
}
