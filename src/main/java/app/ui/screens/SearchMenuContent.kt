package app.ui.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.apperror.AppErrorView
import app.button.TopBar
import app.button.TopBarState
import app.button.TopBarStyle
import app.cms.navigation.CmsNavigation
import app.image.rememberImageUrl
import app.image2.ImageOptions
import app.image2.RemoteImage
import app.screenstate.SearchScreenState
import app.ui.apperror.toAppErrorViewEntity
import errors.toAppError
import pl.jaltavik.eobuwieapp.R

/**
 * The search menu under its title bar. The menu loads when the content is first shown; a failed
 * load shows the error view, whose button loads it again; while it loads a progress indicator
 * stands in for it. Loaded, it shows the field that opens the search, a tab per main category
 * and, scrolled through [cmsNavigation], the selected tab's category switches, the first tab's while none is
 * selected (a tap selects the tab of that switch's category).
 */
@Composable
fun SearchMenuContent(
    viewModel: SearchViewModel,
    uiState: SearchScreenState,
    cmsNavigation: CmsNavigation,
) {
    val isLoading by viewModel.isLoading.collectAsState()
    // The menu loads only while the view model holds none and is not loading it: recreated over the same view model,
    // the screen keeps its tabs and the selected one, or waits for the load running.
    LaunchedEffect(viewModel) { if (viewModel.state.value.tabs.isEmpty() && !isLoading) viewModel.handleIntent(SearchIntent.Init) }
    Column(Modifier.fillMaxSize()) {
        TopBar(TopBarStyle.BASIC, TopBarState.TITLE_TEXT, Modifier, uiState.title.resolveComposable(), null, null)
        val error = uiState.error
        // An error takes priority over loading; the menu shows only when neither applies.
        when {
            error != null -> AppErrorView(error.toAppError().toAppErrorViewEntity()) {
                viewModel.handleIntent(SearchIntent.Init)
            }

            isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

            else -> {
                SearchMenuField { viewModel.handleIntent(SearchIntent.SearchClicked) }
                Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
                    uiState.tabs.forEach { tab ->
                        Tab(
                            selected = tab == uiState.selectedTab,
                            onClick = { viewModel.handleIntent(SearchIntent.SelectTab(tab)) },
                            text = { Text(tab.title) },
                        )
                    }
                }
                Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(cmsNavigation.scrollState)) {
                    // While no tab is selected (no default category), the first tab's page shows.
                    (uiState.selectedTab ?: uiState.tabs.firstOrNull())?.items.orEmpty().forEach { item ->
                        RemoteImage(
                            Modifier.fillMaxWidth().clickable {
                                viewModel.handleIntent(SearchIntent.SelectCategory(item.mainCategoryId))
                            },
                            rememberImageUrl(item.image).url,
                            {},
                            ImageOptions(),
                        )
                    }
                }
            }
        }
    }
}

/** The search field's look: its placeholder in an outlined box; a tap opens the search. */
@Composable
private fun SearchMenuField(onClick: () -> Unit) {
    Text(
        stringResource(R.string.search_screen_search_input_placeholder),
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 4.dp)
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small)
            .clickable(onClick = onClick)
            .padding(16.dp)
            .testTag("searchMenuInput"),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
