/*
 * Renders the product page from a ProductPageScreenState: showPanel wraps the scaffold, a modal
 * sheet, a snackbar host and back, resume and result hooks around showScreenWithCallback, which
 * calls showScreen and then showProductPage. Each user event becomes a ProductPageAction sent
 * through one callback. Apart from the sheet state and a coroutine scope, the composables here
 * hold no state; all data is read from the screen state. One BottomBarPanelScrollConnection is
 * shared by the content, the status view and the bottom panel: it is given the panel height and
 * list scroll changes, and it supplies the panel offset.
 */
package app.product4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import bottombar.LocalBottomBarPanelDimensions
import bottomsheet.BottomSheetScope
import button.ButtonState
import common.BackPressHandler
import common.ScreenResultListener
import common.automationTag
import designsystem.LocalColors
import designsystem.LocalIcons
import designsystem.pageBackground
import dialogs.DialogState
import iconbutton.IconButton
import iconbuttonlocals.LocalIconButtonStyles
import iconbuttonstyles.DefaultIconButtonStyles
import indicatorlocals.LocalRefreshIndicatorStyles
import insets.BottomSystemBarSpacer
import liststate.FavoriteStateHolder
import app.sheet.ModalSheet
import modalsheet.SheetValue.Expanded
import modalsheet.SheetValue.Hidden
import modalsheet.rememberSheetState
import navigation.Navigator
import navigation.OnResumed
import navigation.SizeVariants
import palette.BrandColors
import palette.White
import app.product.model.ProductResponse
import productpagestate.ProductInfoDialogState
import app.offer.ProductPageScreenState
import productpageviews.ChooseSizeSheet
import productpageviews.showBottomPanel
import productpageviews.showProductInfoSheet
import productpageviews.showStatusContent
import refresh.PullToRefreshContainer
import refreshindicator.RefreshIndicatorStyles
import scaffold.ScaffoldColors
import screen.KeyChangedEffect
import screen.ShowContent
import app.menu.BottomBarPanelScrollConnection
import app.product.dialog.ChooseSizeDialogState
import sizedialog.SizeTableDialogState
import sizetablesheet.SizeTableSheet
import snackbar.AppSnackbarHost
import tint.ImageTint

@Composable
fun showProductPage(listState: FavoriteStateHolder, screenState: ProductPageScreenState, enabled: Boolean, nestedScrollConnection: BottomBarPanelScrollConnection, callback: (ProductPageAction) -> Unit, onOpenSizeVariantsClicked: () -> Unit, onBackPressed: () -> Unit) {
    // The pixel height comes from the density and panel dimension locals, so it is recomputed when
    // either changes; the effect below restarts only when the resulting value differs.
    val panelHeightPx = with(LocalDensity.current) { LocalBottomBarPanelDimensions.current.height.toPx() }
    LaunchedEffect(panelHeightPx) {
        nestedScrollConnection.updatePanelHeight(panelHeightPx)
    }
    // The connection is told about the list each time isScrolled flips, not on every scroll
    // position.
    KeyChangedEffect(listState.isScrolled.value) {
        nestedScrollConnection.onListScrollChanged(listState)
    }
    Column(Modifier.fillMaxSize().background(LocalColors.current.pageBackground(), RectangleShape).automationTag("productPageContainer")) {
        // With a loaded product the full content is shown; while productResponse is null the
        // status view is shown instead, and it still gets the scroll connection and back handler.
        screenState.productResponse?.let {
            showProductContent(it, screenState, enabled, nestedScrollConnection, listState, callback, onOpenSizeVariantsClicked, onBackPressed)
        } ?: showStatusContent(screenState, nestedScrollConnection, listState, callback, onBackPressed)
    }
}

@Composable
fun showScreenWithCallback(listState: FavoriteStateHolder, onBackPressed: () -> Unit, callback: (ProductPageAction) -> Unit, nestedScrollConnection: BottomBarPanelScrollConnection, screenState: ProductPageScreenState) {
    showScreen(listState, onBackPressed, callback, nestedScrollConnection, screenState)
    // SizeVariants is composed after the screen, and each value it reports is forwarded as
    // SizeVariantSelected.
    SizeVariants { callback(ProductPageAction.SizeVariantSelected(it)) }
}

@Composable
private fun ColumnScope.showProductContent(productState: ProductResponse, screenState: ProductPageScreenState, enabled: Boolean, nestedScrollConnection: BottomBarPanelScrollConnection, listState: FavoriteStateHolder, callback: (ProductPageAction) -> Unit, onOpenSizeVariantsClicked: () -> Unit, onBackPressed: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    // weight(1f) gives this box the column height that is left, so the icon and bottom panel below
    // are placed within that area.
    Box(Modifier.weight(1f)) {
        // The cast requires the provided refresh styles to be RefreshIndicatorStyles; any other
        // type throws ClassCastException.
        val refreshIndicatorStyle = (LocalRefreshIndicatorStyles.current as RefreshIndicatorStyles).default
        // The spinner follows isRefreshing and a pull sends Refresh; the scope remembered above is
        // handed to the content so it can launch its own coroutines.
        PullToRefreshContainer({ refreshIndicatorStyle }, screenState.isRefreshing, { callback(ProductPageAction.Refresh) }, Modifier.clip(RectangleShape)) {
            showProductPageContent(productState, screenState, listState, nestedScrollConnection, coroutineScope, enabled, callback, onOpenSizeVariantsClicked)
        }

        // The icon is tinted only while neither an error nor a refresh is shown
        val iconTint = if (screenState.errorState == null && !screenState.isRefreshing) BrandColors.White else null
        // This is composed after the refreshable content in the same box, so the back icon is
        // drawn on top of it.
        showTopLeftIcon(onBackPressed, iconTint)

        // The panel is moved by a layer translation of panelOffset, which shifts where it is drawn
        // without changing its layout; for example, an offset of 120f draws it 120 px lower.
        Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth().graphicsLayer { translationY = nestedScrollConnection.panelOffset }) {
            Column {
                showBottomPanel(productState, screenState.bottomPanelState, screenState.isBottomPanelLoading) { callback(ProductPageAction.AddToCartClicked) }
                // The spacer below the panel keeps its button clear of the bottom system bar.
                BottomSystemBarSpacer()
            }
        }
    }
}

@Composable
private fun BoxScope.showTopLeftIcon(onBackPressed: () -> Unit, tint: Color?) {
    // As with the refresh styles, the provided icon button styles must be DefaultIconButtonStyles
    // or the cast throws.
    val iconButtonStyle = (LocalIconButtonStyles.current as DefaultIconButtonStyles).navigationStyle()
    val modifier = Modifier.align(Alignment.TopStart).automationTag("topLeftIcon")
    val image = LocalIcons.current.icon()
    // A null tint is passed to withTint as null, while a color is wrapped in ImageTint; a click
    // calls onBackPressed directly instead of going through the action callback.
    IconButton(style = iconButtonStyle, image = image.withTint(tint?.let { ImageTint(it) }), modifier = modifier, onClick = onBackPressed)
}

@Composable
fun showScreen(listState: FavoriteStateHolder, onBackPressed: () -> Unit, callback: (ProductPageAction) -> Unit, nestedScrollConnection: BottomBarPanelScrollConnection, screenState: ProductPageScreenState) {
    // Only the choose-size sheet counts here; the flag is passed as showProductPage's enabled
    // argument and sent along with availability changes.
    val isInDialog =  screenState.dialogState is ChooseSizeDialogState
    showProductPage(listState, screenState, isInDialog, nestedScrollConnection, callback, { callback(ProductPageAction.OpenSizeVariants) }, onBackPressed)

    // The value is null while no product is loaded, so a change from null to loaded is a key
    // change, as is a flip between true and false.
    val isProductAvailable = screenState.productResponse?.isProductAvailable
    KeyChangedEffect(isProductAvailable) {
        callback(ProductPageAction.ProductAvailabilityChanged(screenState, isInDialog))
    }
}

@Composable
fun showPanel(panel: ButtonState, screenState: ProductPageScreenState, listState: FavoriteStateHolder, nestedScrollConnection: BottomBarPanelScrollConnection, callback: (ProductPageAction) -> Unit, onBackPressed: () -> Unit) {
    // The sheet starts expanded when a dialog is already set in the state, and hidden otherwise.
    val sheetState = rememberSheetState(if (screenState.dialogState != null) Expanded else Hidden)
    val scaffoldColors = ScaffoldColors(true)
    // Error content is built only while errorState is non-null; otherwise null is passed to
    // ShowContent.
    val errorContent: (@Composable () -> Unit)? = screenState.errorState?.let { errorState -> { AppErrorContent(errorState, callback) } }
    ShowContent(scaffoldColors, panel = panel, isPanelVisible = true, errorContent = errorContent) {
        showScreenWithCallback(listState, onBackPressed, callback, nestedScrollConnection, screenState)
    }
    // A dismiss request and the sheet finishing hiding are sent as two separate actions,
    // DismissDialog and DialogHidden; the sheet uses the scaffold's container color.
    ModalSheet(screenState.dialogState, sheetState, { callback(ProductPageAction.DismissDialog) }, { callback(ProductPageAction.DialogHidden) }, scaffoldColors.containerColor()) { sheetScope, navigator ->
        screenState.dialogState?.let { showSheetContent(it, sheetScope, navigator, callback) }
    }
    // Padding for the navigation bars and the IME keeps the snackbar above the system bar and the
    // keyboard.
    Box(Modifier.fillMaxSize().navigationBarsPadding().imePadding()) {
        AppSnackbarHost(screenState.snackbarState, { callback(ProductPageAction.SnackbarDismissed) })
    }
    // Back is handled here only while the sheet is not Hidden, and then it sends
    // DialogBackPressed.
    BackPressHandler(sheetState.currentValue != Hidden) { callback(ProductPageAction.DialogBackPressed) }
    OnResumed { callback(ProductPageAction.ScreenResumed) }
    ScreenResultListener { callback(ProductPageAction.ScreenResultReceived(it)) }
}

@Composable
private fun showSheetContent(dialogState: DialogState, sheetScope: BottomSheetScope, navigator: Navigator, callback: (ProductPageAction) -> Unit) {
    // Each known dialog type maps to its own sheet. SizeSelected carries the ChooseSizeDialogState
    // itself, so the handler has the sizes the choice was made from. Any other DialogState renders
    // nothing inside the sheet.
    when (dialogState) {
        is SizeTableDialogState -> SizeTableSheet(
            dialogState.sizeTable.uiModel(),
            sheetScope,
            navigator,
            { callback(ProductPageAction.SizeTableUnitSelected(it)) },
            { callback(ProductPageAction.SizeTableClosed) },
            { callback(ProductPageAction.SizeGuideClicked) },
            { callback(ProductPageAction.SizeAdviceClicked) },
            { callback(ProductPageAction.ChooseSizeClicked) },
        )
        is ChooseSizeDialogState -> ChooseSizeSheet(
            dialogState.sizes,
            dialogState.variants,
            dialogState.selectedIndex,
            dialogState.isLoading,
            dialogState.recommendation,
            { callback(ProductPageAction.SizeSelected(dialogState, it)) },
            { callback(ProductPageAction.VariantSelected(it)) },
            { callback(ProductPageAction.SizeTableClicked) },
            { callback(ProductPageAction.NotifyWhenAvailable(it)) },
        )
        is ProductInfoDialogState -> showProductInfoSheet(dialogState.items) { callback(ProductPageAction.ProductInfoItemClicked(it)) }
        else -> {}
    }
}
