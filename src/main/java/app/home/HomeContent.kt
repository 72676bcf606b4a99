package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.apperror.AppErrorView
import app.home.promo.FlowBase
import app.home2.HomeState
import app.menu.BottomBarPanelScrollConnection
import cms.ui.CmsImageCarousel
import cms.ui.MarketingCards
import header.CmsHeaderComponent
import homefeed.sections.Header
import homefeed.sections.ImageCarousel
import homefeed.sections.SmallImageGrid
import org.koin.compose.koinInject

/**
 * The home body. The page loads when the content is first shown; a failed first load shows the
 * error view, whose button loads it again; while it loads a progress indicator stands in for it.
 * Loaded, the page's CMS sections are listed on [listState], their scrolling passed on to
 * [panelScrollState] so the bottom bar follows; each kind is drawn by the built CMS renderer for it
 * (headers, image carousels, small image grids), whose taps open their deeplinks through the shared
 * [FlowBase]. Kinds that no renderer draws are left out.
 */
@Composable
internal fun HomeContent(
    listState: LazyListState,
    panelScrollState: BottomBarPanelScrollConnection,
    viewModel: HomeViewModel,
    state: HomeState,
) {
    val sharedViewModel = koinInject<FlowBase>()
    LaunchedEffect(viewModel) { viewModel.handleIntent(LoadScreen) }
    val error = state.errorState
    // An error takes priority over loading; the sections show only when neither applies.
    when {
        error != null -> AppErrorView(error) { viewModel.handleIntent(LoadScreen) }

        state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        else -> LazyColumn(Modifier.fillMaxSize().nestedScroll(panelScrollState), state = listState) {
            state.cmsState.items.forEach { item ->
                when (item) {
                    is Header -> item { CmsHeaderComponent(item.data, sharedViewModel) }
                    is ImageCarousel -> item { CmsImageCarousel(item.data, sharedViewModel) }
                    is SmallImageGrid -> item { MarketingCards(item.data, sharedViewModel) }
                }
            }
        }
    }
}
