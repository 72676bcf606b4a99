package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import app.apperror.AppErrorView
import app.cmspage.CmsComponentList
import app.home2.HomeState
import app.menu.BottomBarPanelScrollConnection
import app.theme.LocalThemeValues
import kotlinx.coroutines.CoroutineScope

/**
 * The home body. The page loads when the content is first shown over a view model that holds none; a failed first load shows the
 * error view, whose button loads it again; while it loads a progress indicator stands in for it.
 * Loaded, the page's CMS sections are listed on [listState], their scrolling passed on to
 * [panelScrollState] so the bottom bar follows (up to the theme's spacing, set by
 * [ScaleUpdateContinuation]; it settles when the list stops), by the CMS page's [CmsComponentList]; the sections'
 * own intents go to the view model as [CallCmsIntent]s.
 */
@Composable
internal fun HomeContent(
    listState: LazyListState,
    panelScrollState: BottomBarPanelScrollConnection,
    viewModel: HomeViewModel,
    state: HomeState,
) {
    // The page loads only while the view model holds none.
    LaunchedEffect(viewModel) { if (state.cmsState.empty) viewModel.handleIntent(LoadScreen) }
    val maxOffsetPx = with(LocalDensity.current) { LocalThemeValues.current.spacing.toPx() }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(maxOffsetPx, block = ScaleUpdateContinuation(panelScrollState, maxOffsetPx, null) as suspend CoroutineScope.() -> Unit)
    // Each time the list stops, the bar settles shown or hidden ([snap2]), as on the CMS page.
    LaunchedEffect(listState.isScrollInProgress) { snap2(listState, panelScrollState) }
    val error = state.errorState
    // An error takes priority over loading; the sections show only when neither applies.
    when {
        error != null -> AppErrorView(error) { viewModel.handleIntent(LoadScreen) }

        state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        else -> CmsComponentList(
            state.cmsState,
            { viewModel.handleIntent(CallCmsIntent(it)) },
            Modifier.fillMaxSize().nestedScroll(panelScrollState),
            listState,
        )
    }
}
