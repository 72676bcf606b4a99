/*
 * Renders the CMS page below a top bar and builds the bottom bar panel that moves with the list.
 * The content shows a loader, an error view or the component list, and sends reload and item
 * intents to one callback. The list and the panel share a scroll connection: the list feeds its
 * nested scroll into it, and the panel reads its offset as a vertical translation. When scrolling
 * stops, a delayed snap is triggered.
 */
package app.cmspage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import app.apperror.AppErrorView
import app.button.TopBarWithTitle
import app.carousel.CmsComponentState
import app.menu.BottomBarItemType
import app.menu.BottomBarPanel
import app.menu.BottomBarPanelScrollConnection
import app.menu.BottomBarPanelViewModel
import app.menu.InitItemIntent
import app.theme.LocalThemeValues
import loaders.ErrorLoader as LoadingIndicator
import shapes.ClipShapes

@Composable
fun CmsPageScreen(
    screenState: CmsPageScreenState,
    nestedScrollConnection: BottomBarPanelScrollConnection,
    listState: LazyListState,
    onBackPressed: () -> Unit,
    callback: (CmsPageIntent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        TopBarWithTitle(
            modifier = null,
            title = screenState.topBarTitle?.resolveComposable(),
            onBackClick = onBackPressed,
            subtitle = null,
            showActions = false,
            menuDescription = null,
            backDescription = null,
        )

        // Order matters here: loading wins over an error, and an error wins over content. With
        // neither and an empty CMS state, only the top bar is shown.
        when {
            screenState.isLoading -> {
                LoadingIndicator()
            }
            screenState.appErrorViewEntity != null -> {
                AppErrorView(
                    viewEntity = screenState.appErrorViewEntity,
                    onPrimaryClick = { callback(ReloadCmsPage) },
                )
            }
            else -> {
                if (screenState.cmsState.empty.not()) {
                    CmsPageList(
                        screenState.cmsState,
                        nestedScrollConnection,
                        listState,
                        callback
                    )
                }
            }
        }
    }
}

@Composable
private fun CmsPageList(
    cmsState: CmsComponentState,
    nestedScrollConnection: BottomBarPanelScrollConnection,
    listState: LazyListState,
    callback: (CmsPageIntent) -> Unit,
) {
    // Theme spacing converted to pixels caps the panel offset, and the effect reruns only when
    // that pixel value changes.
    val maxOffsetPx = with(LocalDensity.current) {
        LocalThemeValues.current.spacing.toPx()
    }
    LaunchedEffect(maxOffsetPx) {
        nestedScrollConnection.updateMaxOffset(maxOffsetPx)
    }

    val isScrollInProgress = listState.isScrollInProgress
    // Keying on the scroll flag cancels a pending snap when scrolling starts and starts a new
    // delayed snap when it stops.
    LaunchedEffect(isScrollInProgress) {
        CmsPageLoadEffect(listState, nestedScrollConnection).invoke()
    }

    CmsComponentList(
        state = cmsState,
        callback = { callback(CallCmsIntent(it)) },
        modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection),
        listState = listState,
    )
}

@Composable
internal fun CmsPageState(
    viewModel: BottomBarPanelViewModel,
    bottomScrollConnection: BottomBarPanelScrollConnection,
    listState: LazyListState
) : BottomBarPanel {
    val scope = rememberCoroutineScope()
    // The panel is built once per composition, so the search item is initialised only on the first
    // run and later changes to these arguments are not picked up.
    return remember {
        viewModel.handleIntent(InitItemIntent(BottomBarItemType.SEARCH))
        BottomBarPanel(
            viewModel = viewModel,
            baseModifier = Modifier
                .clip(ClipShapes.shape)
                .graphicsLayer {
                    // The offset is read inside the layer block, so each run uses the current
                    // value instead of one captured when the panel was remembered.
                    translationY = bottomScrollConnection.offset
                },
            onSelectItem = TabIntentFilter(listState, scope)::invoke
        )
    }
}
