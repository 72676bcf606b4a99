/*
 * These composables render the favourites screen from one FavouritesScreenState and report each
 * user action upward as a ShareEvent through a single callback. ScreenWithBottomBar puts
 * ScreenContent inside a bottom-bar scaffold and adds a modal sheet, whose dismissal and back
 * presses also become events. ScreenContent shows the top bar, then an error view, a loader, or a
 * pull-to-refresh area. That area shows either an empty state with recommendations or the item
 * list, which can page in more items. State flows down as parameters and events flow up through
 * the callback.
 */
package app.favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import app.backpress.BackPressHandler
import app.base3.FavouritesRowState
import app.base3.FavouritesScreenState
import app.bottombar.BottomBarPanel
import app.designsystem.local.LocalDesignSystem
import app.favorites2.FavoritesNoResultsContent
import app.loader.FullScreenLoader
import app.recommendations.RecommendationsSection
import app.recommendations.RecommendationsState
import app.recommendations.textResource
import app.scaffold.BottomBarScaffold
import app.scaffold.style.ScaffoldStyle
import app.sheet.ModalSheetLayout
import app.sheet.ModalSheetValue
import app.sheet.rememberModalSheetState
import app.topbar.TopBar
import app.topbar.TopBarTitleType
import app.topbar.TopBarType
import app.ui.apperror.AppErrorViews
import app.ui.button.ActionButton
import app.ui.components.VerticalGap
import app.ui.components.screenBackground
import app.ui.container.ItemContainer
import app.ui.insets.NavigationBarSpacer
import app.ui.list.LoadMoreEffect
import app.ui.list.PullToRefreshContainer
import app.ui.scroll.rememberScreenScrollState
import app.ui.scroll.screenScroll
import app.ui.theme.LocalThemeTokens
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import pl.jaltavik.eobuwieapp.R

/* Top-level composables of the favorites screen. */

@Composable
private fun EmptyFavoritesContent(
    recommendationsState: RecommendationsState,
    onEvent: (ShareEvent) -> Unit,
) {
    // While recommendations load, the column is centred vertically, the empty-state action is
    // disabled, and the recommendations section is left out; otherwise the content stacks from the
    // top.
    val isLoading = recommendationsState.isLoading
    // The whole column scrolls, so the empty message plus recommendations may be taller than the
    // screen.
    Column(
        modifier = Modifier.fillMaxSize().screenScroll(rememberScreenScrollState()),
        verticalArrangement = if (!isLoading) Arrangement.Top else Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        LocalThemeTokens.current.VerticalGap()
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // OnEmptyActionClick can only be raised when isLoading is false, because
            // isActionEnabled follows !isLoading.
            FavoritesNoResultsContent(
                isActionEnabled = !isLoading,
                onActionClick = { onEvent(OnEmptyActionClick) },
            )
        }
        if (!isLoading) {
            LocalThemeTokens.current.VerticalGap()
            RecommendationsSection(
                recommendationsState,
                onEvent = { event -> onEvent(OnRecommendationEvent(event)) },
            )
        }
        NavigationBarSpacer()
    }
}

@Composable
private fun ColumnScope.AppErrorContent(
    state: AppErrorViewEntity,
    onEvent: () -> Unit,
) {
    // weight(1f) gives the error view all the height left in the parent column after the top bar,
    // which keeps the spacer pinned below it.
    AppErrorViews(
        state = state,
        modifier = Modifier.fillMaxWidth().weight(1f),
        onTryAgainClicked = onEvent,
    )
    NavigationBarSpacer()
}

@Composable
private fun FavoritesList(
    rows: List<FavouritesRowState>,
    listState: LazyListState,
    recommendationsState: RecommendationsState,
    canLoadMore: Boolean,
    isRemoveEnabled: Boolean,
    onEvent: (ShareEvent) -> Unit,
) {
    // Recomputed only when paging availability changes; reads the scroll position lazily.
    val loadMoreState = remember(canLoadMore) {
        // The list recomposes only when this boolean flips, not on every scroll offset. For
        // example, with canLoadMore true, reaching the end makes canScrollForward false and the
        // value true. With canLoadMore false, the value stays false whatever the scroll.
        derivedStateOf { canLoadMore && !listState.canScrollForward }
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = LocalThemeTokens.current.spacing.contentTop),
    ) {
        // Each row becomes one card, in list order.
        items(rows) { row -> ItemCard(row, onEvent) }
        if (isRemoveEnabled) {
            // The remove-all button follows the last card and exists only while isRemoveEnabled is
            // true.
            item { RemoveActionButton { onEvent(OnRemoveAllClick) } }
        }
        // The loader item appears below the cards only while more pages exist and the list cannot
        // scroll further.
        if (loadMoreState.value) {
            item { FullScreenLoader() }
        }
        // Recommendations always close the list, after the cards, the remove button and any
        // loader.
        item {
            RecommendationsSection(
                recommendationsState,
                onEvent = { event -> onEvent(OnRecommendationEvent(event)) },
            )
        }
    }
    // This runs even when canLoadMore is false; whether OnLoadMore fires is decided inside
    // LoadMoreEffect, apart from the loader's visibility.
    LoadMoreEffect(listState) { onEvent(OnLoadMore) }
}

@Composable
private fun ColumnScope.RefreshableFavoritesList(
    screenState: FavouritesScreenState,
    listState: LazyListState,
    callback: (ShareEvent) -> Unit,
) {
    // The clip keeps the refresh indicator inside this area, and weight(1f) fills the column
    // height below the top bar.
    PullToRefreshContainer(
        isRefreshing = screenState.isRefreshing,
        onRefresh = { callback(OnRefresh) },
        modifier = Modifier.clip(RectangleShape).weight(1f),
        showIndicator = true,
    ) {
        // An empty row list shows the empty state even if canLoadMore is true, and that branch
        // sets up no LoadMoreEffect.
        if (screenState.rows.isEmpty()) {
            EmptyFavoritesContent(screenState.recommendationsState, callback)
        } else {
            FavoritesList(
                screenState.rows,
                listState,
                screenState.recommendationsState,
                screenState.canLoadMore,
                screenState.isRemoveEnabled,
                callback,
            )
        }
    }
}

@Composable
fun ScreenWithBottomBar(
    screenState: FavouritesScreenState,
    bottomBarPanel: BottomBarPanel,
    listState: LazyListState,
    callback: (ShareEvent) -> Unit,
) {
    val dialogState = screenState.dialogState
    // This is computed once at first composition. The sheet starts Expanded if a dialog state
    // exists and Hidden otherwise, and later dialogState changes do not recompute it.
    val initialSheetValue = remember {
        if (dialogState != null) ModalSheetValue.Expanded else ModalSheetValue.Hidden
    }
    val sheetState = rememberModalSheetState(initialSheetValue)
    // The same style drives the scaffold and supplies the sheet's scrim colour below.
    val scaffoldStyle = ScaffoldStyle(false)
    BottomBarScaffold(
        scaffoldStyle,
        bottomBarPanel = bottomBarPanel,
        isBottomBarVisible = true,
    ) {
        ScreenContent(screenState, listState, callback)
    }
    val containerColor = scaffoldStyle.containerColor()
    ModalSheetLayout(
        dialogState,
        sheetState,
        onDismissRequest = { callback(OnSheetDismissed) },
        onHidden = { callback(OnSheetHidden) },
        scrimColor = containerColor,
    ) {
        FavoritesSheetContent(callback, screenState)
    }
    // Back presses are taken over only while the sheet is not Hidden, and each one becomes
    // OnBackPressed.
    BackPressHandler(enabled = sheetState.currentValue != ModalSheetValue.Hidden) {
        callback(OnBackPressed)
    }
}

@Composable
fun ScreenContent(
    screenState: FavouritesScreenState,
    listState: LazyListState,
    callback: (ShareEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalThemeTokens.current.screenBackground(), RectangleShape),
    ) {
        // The top bar is always basic with a text title.
        val type = TopBarType.BASIC
        val titleType = TopBarTitleType.TITLE_TEXT
        val title = screenState.topBarTitle
        val error = screenState.errorState
        val titleText = title.resolve()
        // The description is optional; when it is null, null is passed to TopBar and nothing is
        // resolved.
        val descriptionText = screenState.topBarDescription?.resolve()
        TopBar(
            title = titleText,
            description = descriptionText,
            type = type,
            titleType = titleType,
        )
        // An error takes precedence over loading, and loading over the list. For example, an error
        // with isLoading true shows the error view, and retry emits OnRetryClick.
        if (error != null) {
            AppErrorContent(error) { callback(OnRetryClick) }
        } else if (screenState.isLoading) {
            FullScreenLoader()
        } else {
            RefreshableFavoritesList(screenState, listState, callback)
        }
    }
}

@Composable
private fun ItemCard(
    row: FavouritesRowState,
    onEvent: (ShareEvent) -> Unit,
) {
    // Each card gets an itemGap bottom padding, so consecutive cards stay apart.
    val bottomPadding = LocalThemeTokens.current.spacing.itemGap
    val modifier = Modifier.padding(bottom = bottomPadding)
    val backgroundColor = LocalDesignSystem.current.colors.background.color()
    // Tapping the container emits OnCardClick with the row's item, and the header and content
    // receive the same callback for their own events.
    ItemContainer(
        modifier = modifier,
        header = { ItemCardHeader(onEvent, row) },
        backgroundColor = backgroundColor,
        onClick = { onEvent(OnCardClick(row.item)) },
        content = { ItemCardContent(row, onEvent) },
    )
}

@Composable
private fun RemoveActionButton(onClick: () -> Unit) {
    // The label comes from the favorites_screen_remove_action string, and the click handler is
    // passed through unchanged.
    ActionButton(
        LocalDesignSystem.current.colors,
        textResource(R.string.favorites_screen_remove_action),
        null,
        onClick,
        null,
    )
}
