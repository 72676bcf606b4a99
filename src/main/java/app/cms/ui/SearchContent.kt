package app.cms.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import pl.jaltavik.eobuwieapp.R
import searchui.SearchUiItem
import searchui.SearchUiState

/**
 * The CMS search screen's body. The tabs load when it is first shown. The field sends each change;
 * the keyboard's search action submits the query, and a clear button empties a filled field. A tab
 * per category, selected by a tap; as a pager's current page, the selected tab (while none is, the
 * args' category's, else the first) is selected again on every change of the text, and the view
 * model searches it when that text is new to it. Below, the
 * selected tab's results by section; while it searches a progress indicator, after a failed search
 * a retry; with nothing searched, the tab's recently searched entries, each removable, with a button
 * that clears them all.
 */
@Composable
internal fun SearchContent(viewModel: SearchViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    // The tabs load only while the view model holds none and loads none: recreated over the same view model, the
    // screen keeps its tabs and their results, or waits for the tabs it is loading.
    LaunchedEffect(viewModel) {
        if (viewModel.stateFlow.value.items.isEmpty() && !viewModel.loadingState.value) viewModel.onIntent(ResetSearch)
    }
    LaunchedEffect(state.items.map { it.categoryId }, state.query.text) {
        val first = state.items.indexOfFirst { it.categoryId == viewModel.args.categoryId }.coerceAtLeast(0)
        state.items.getOrNull(state.selectedIndex ?: first)?.let { viewModel.onIntent(OnTabChanged(it)) }
    }
    // The field takes the focus (and the keyboard) once it is shown: the menu's field only opened the search.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    Column(Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = state.query,
            onValueChange = { viewModel.onIntent(OnSearchValueChanged(it)) },
            modifier = Modifier.fillMaxWidth().padding(16.dp).focusRequester(focusRequester),
            placeholder = { Text(stringResource(R.string.search_screen_search_input_placeholder)) },
            trailingIcon = if (state.query.text.isEmpty()) null else {
                {
                    TextButton(onClick = { viewModel.onIntent(ClearQuery) }) {
                        Text(stringResource(R.string.text_input_clear))
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { viewModel.onIntent(SubmitQuery) }),
            singleLine = true,
        )
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            state.items.forEachIndexed { index, item ->
                Tab(
                    selected = index == state.selectedIndex,
                    onClick = { viewModel.onIntent(OnTabChanged(item)) },
                    text = { Text(item.title) },
                )
            }
        }
        val selected = state.selectedIndex?.let { state.items[it] }
        Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())) {
            when {
                selected == null -> Unit
                selected.isLoading -> Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }

                selected.hasError -> TextButton(
                    onClick = { viewModel.onIntent(ReloadSearch(selected)) },
                    modifier = Modifier.padding(16.dp),
                ) { Text(stringResource(R.string.fullscreen_error_action_try_again)) }

                selected.results != null -> SearchResults(viewModel, selected)
                else -> RecentlySearched(viewModel, state, selected)
            }
        }
    }
}

/** The tab's results: each section's title, then its entries by their plain label. */
@Composable
private fun SearchResults(viewModel: SearchViewModel, item: SearchUiItem) {
    item.results?.sections.orEmpty().forEach { section ->
        Text(
            section.title,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp),
            style = MaterialTheme.typography.titleSmall,
        )
        section.items.forEach { result ->
            Text(
                result.plainLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.onIntent(OnSearchResultItemClicked(result)) }
                    .padding(16.dp),
            )
        }
    }
}

/** The recently searched entries of the tab's category, newest first; none, no section. */
@Composable
private fun RecentlySearched(viewModel: SearchViewModel, state: SearchUiState, item: SearchUiItem) {
    val entries = state.recentlySearched.filter { it.categoryId == item.categoryId }
    if (entries.isEmpty()) return
    Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(R.string.search_screen_recently_searched_section_title),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleSmall,
        )
        TextButton(onClick = { viewModel.onIntent(RemoveRecentlySearchedByCategory(item.categoryId)) }) {
            Text(stringResource(R.string.search_screen_recently_searched_section_clear_button_text))
        }
    }
    entries.forEach { entry ->
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                entry.label,
                modifier = Modifier
                    .weight(1f)
                    .clickable { viewModel.onIntent(OnRecentlySearchedClick(entry)) }
                    .padding(16.dp),
            )
            IconButton(onClick = { viewModel.onIntent(RemoveRecentlySearched(entry)) }) {
                Icon(painterResource(R.drawable.ic_close), stringResource(R.string.text_input_clear))
            }
        }
    }
}
