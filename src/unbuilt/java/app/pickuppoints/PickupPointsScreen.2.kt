/*
 * Compose UI for choosing a pickup point: a top bar, a search field, a map with pins, an optional
 * list of points, a loading overlay, a location-permission dialog and a modal details sheet. Input
 * arrives as a PickupPointsScreenState snapshot plus two StateFlows for search and list, which are
 * collected inside SearchInput and PickupPointsList, so only those parts recompose when the flows
 * emit. Every user interaction leaves as a PickupPointsAction through one callback.
 * PickupPointsBottomSheet wraps PickupPointsScreen and adds the details sheet, and
 * PickupPointsScreen chooses between the error view and the map-and-list content.
 */
package app.pickuppoints

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.MapState
import app.map.ThemeMediapMap
import app.map.marker.MarkerLabelStyle
import app.pickuppoints.action.PickupPointsAction
import pickuppoints.PickupPointsDialogState
import pickuppoints.PickupPointsListState
import pickuppoints.PickupPointsScreenState
import pickuppoints.PickupPointsSearchState
import app.ui.button.Button
import app.ui.button.local.LocalButtonStyles
import app.ui.common.AppBackHandler
import app.ui.common.AppLoader
import app.ui.common.withTestTag
import app.ui.component.PermissionDeniedDialog
import app.ui.component.TopBarWithTitle
import app.ui.divider.Divider
import app.ui.divider.styles.LocalDividerStyles
import app.ui.error.AppErrorView
import app.ui.icons.LocalIcons
import app.ui.label.toLabel
import app.ui.listitem.ListItem
import app.ui.listitem.LocalListItemStyles
import app.ui.modifier.noRippleClickable
import app.ui.screen.AppScreen
import app.ui.screen.style.ScreenStyle
import app.ui.search.LocalSearchFieldStyles
import app.ui.search.SearchField
import app.ui.search.model.SearchFieldState
import app.sheet.ModalSheet
import app.ui.sheet.SheetValue
import app.ui.sheet.rememberSheetState
import app.ui.spacer.VerticalSpacer
import app.ui.text.Text
import app.ui.text.paint.rememberTextPaint
import app.ui.theme.LocalAppTheme
import app.ui.typography.typography
import app.ui.util.ObjectUtils
import app.ui.util.appTheme
import app.ui.util.resolveImage
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.StateFlow
import pl.jaltavik.eobuwieapp.R

// -------------------------------------------------------------------------------------------------
// Screen

@Composable
fun PickupPointsScreen(
    screenState: PickupPointsScreenState,
    isLoading: Boolean,
    error: AppErrorViewEntity?,
    searchStateFlow: StateFlow<PickupPointsSearchState>,
    pointsListStateFlow: StateFlow<PickupPointsListState>,
    callback: (PickupPointsAction) -> Unit,
    onBackPressed: () -> Unit
) {
    // The context is read here so the location-resolution request below can look up the hosting
    // activity.
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxSize()) {
        // The back arrow is shown only while the error view replaces the content.
        TopBarWithTitle(
            title = stringResource(R.string.pickup_points_screen_title),
            showBack = error != null,
            onBack = onBackPressed
        )
        // Box children are drawn in order, so the loading overlay and the permission dialog are
        // layered above whichever content is shown.
        Box {
            // An error takes precedence. While it is set, the map and list leave composition, so
            // the map state remembered inside them is discarded.
            if (error != null) {
                ErrorView(error) { callback.invoke(PickupPointsAction.Retry) }
            } else {
                PickupPointsMapAndList(screenState, searchStateFlow, pointsListStateFlow, callback)
            }
            if (isLoading) {
                LoadingOverlay()
            }
            // The dialog stays visible while tryRequestPermission is true. Each of its three
            // outcomes reports its own action, so the state holder can clear the flag.
            if (screenState.tryRequestPermission) {
                val title = Label.fromResource(R.string.pickup_points_screen_location_denied_alert_title)
                val message = Label.fromResource(R.string.pickup_points_screen_location_denied_alert_message)
                val understand = Label.fromResource(R.string.pickup_points_screen_location_denied_alert_understand)
                val setting = Label.fromResource(R.string.pickup_points_screen_location_denied_alert_setting)
                PermissionDeniedDialog(
                    message = message,
                    title = title,
                    confirmText = understand,
                    settingsText = setting,
                    onConfirm = { callback.invoke(PickupPointsAction.LocationDeniedAlertConfirmed) },
                    onSettings = { callback.invoke(PickupPointsAction.OpenSettings) },
                    onDismiss = { callback.invoke(PickupPointsAction.LocationDeniedAlertDismissed) }
                )
            }
            // Asks the system to turn on location services
            screenState.askToTurnOnLocation?.let { rar ->
                ObjectUtils.findActivity(context)?.let {
                    // This runs directly during composition. LocationResolved is sent right after
                    // the request starts, so the state holder can drop askToTurnOnLocation. If no
                    // activity is found, neither the request nor the action happens.
                    rar.exception.startResolutionForResult(it, 3456)
                    callback.invoke(PickupPointsAction.LocationResolved)
                }
            }
        }
    }
}

/** Search input with the map and the points list below it. */
@Composable
fun PickupPointsMapAndList(
    screenState: PickupPointsScreenState,
    searchStateFlow: StateFlow<PickupPointsSearchState>,
    pointsListStateFlow: StateFlow<PickupPointsListState>,
    callback: (PickupPointsAction) -> Unit
) {
    Column {
        SearchInput(searchStateFlow, callback)
        Box {
            // These are all points from the delivery response, with an empty list when there is no
            // response. They are used only to look up the selected pin, not to draw markers.
            val deliveryPointItems = (
                screenState.deliveryPointsResponse?.let { screenState.toMapPoints(it.points) }
                    ?: emptyList()
                )
                .map { it.toMapItem(screenState.pinsMarkerImages ?: emptyMap()) }
            // Only the points filtered by map position are drawn. Both lists fall back to an empty
            // marker-image map when no images are loaded.
            val visiblePointItems = screenState.toMapPoints(screenState.pointsFilteredByMapPosition)
                .map { it.toMapItem(screenState.pinsMarkerImages ?: emptyMap()) }
            // The map state and zoom survive recomposition. Zoom starts at 13f and is written
            // locally on every change, so the map is given back the value it reported.
            val mapState = remember { MapState() }
            val zoom = remember { mutableFloatStateOf(13f) }
            // The camera moves when either key changes. A new cameraUpdateKey with the same
            // location re-centres the camera on that spot again. A null location does nothing.
            LaunchedEffect(screenState.currentLocation, screenState.cameraUpdateKey) {
                screenState.currentLocation?.let { mapState.moveTo(it) }
            }
            // The map is not rendered in previews
            if (!LocalInspectionMode.current && screenState.mapSettings != null) {
                // Marker labels use white text in the theme caption font. The text paint is
                // remembered so it is not rebuilt on each recomposition.
                val markerLabelStyle = MarkerLabelStyle(
                    Color.White,
                    LocalAppTheme.current.fonts.caption,
                    rememberTextPaint(LocalAppTheme.current.fonts.caption)
                )
                ThemeMediapMap(
                    visiblePointItems,
                    screenState.mapSettings,
                    mapState,
                    markerLabelStyle,
                    // The selected pin is looked up among the delivery response points
                    screenState.selectedMapItem(deliveryPointItems),
                    { callback.invoke(PickupPointsAction.MapPointClicked(it)) },
                    { callback.invoke(PickupPointsAction.MapCameraIdle) },
                    null,
                    null,
                    { newZoom ->
                        zoom.value = newZoom
                        // The local zoom is updated before the action is sent, so the next
                        // composition passes the new zoom to the map.
                        callback.invoke(PickupPointsAction.ZoomChanged(newZoom))
                    },
                    zoom.value,
                    0,
                    0.0f,
                    0.0008f,
                    false,
                    screenState.isMyLocationEnabled,
                    { callback.invoke(PickupPointsAction.MapLoaded(it)) }
                )
            }
            // The list is placed after the map in the same Box. When shown, it fills the space
            // with an opaque background and covers the map.
            PickupPointsList(
                pointsListStateFlow = pointsListStateFlow,
                callback = callback
            )
        }
    }
}

@Composable
fun ErrorView(entity: AppErrorViewEntity, onRetry: () -> Unit) {
    AppErrorView(
        entity = entity,
        modifier = Modifier.fillMaxSize(),
        onRetry = onRetry
    )
}

@Composable
fun SearchInput(
    searchStateFlow: StateFlow<PickupPointsSearchState>,
    callback: (PickupPointsAction) -> Unit
) {
    // collectAsState makes this composable recompose on every search-state emission.
    val state = searchStateFlow.collectAsState().value
    Box(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
        // While the field is in the placeholder state, focus is cleared and the keyboard hidden.
        // This repeats on each recomposition in that state.
        if (state.fieldState == SearchFieldState.PLACEHOLDER) {
            LocalFocusManager.current.clearFocus()
            LocalSoftwareKeyboardController.current?.hide()
        }
        val modifier = Modifier.withTestTag("searchInput")
        val placeholder = stringResource(R.string.pickup_points_screen_search_placeholder)
        val hint = stringResource(R.string.pickup_points_screen_search_hint)
        // Arguments are positional. The empty lambda fills a handler slot that this screen
        // ignores, and the trailing location icon sends UseCurrentLocation.
        SearchField(
            state.fieldState,
            LocalSearchFieldStyles.current.default,
            state.textFieldValue,
            placeholder,
            hint,
            { callback.invoke(PickupPointsAction.SearchTextChanged(it)) },
            { callback.invoke(PickupPointsAction.SearchFocusChanged(it)) },
            { callback.invoke(PickupPointsAction.SearchSubmitted(it)) },
            { callback.invoke(PickupPointsAction.ClearSearch) },
            {},
            modifier,
            { callback.invoke(PickupPointsAction.UseCurrentLocation) },
            LocalIcons.current.location
        )
    }
}

// -------------------------------------------------------------------------------------------------
// List

@Composable
fun PickupPointsList(
    pointsListStateFlow: StateFlow<PickupPointsListState>,
    callback: (PickupPointsAction) -> Unit
) {
    val state = pointsListStateFlow.collectAsState().value
    // When showPointsList is false, nothing is composed and the map stays visible underneath.
    val points = if (state.showPointsList) state.pointsList else null
    if (points != null) {
        Column(modifier = Modifier.fillMaxSize().background(LocalAppTheme.current.colors.background)) {
            Divider(LocalDividerStyles.current.thin())
            LazyColumn {
                // Each row's click sends its own point object back in ListPointClicked.
                items(points) { point ->
                    PickupPointRow(point) { callback.invoke(PickupPointsAction.ListPointClicked(point)) }
                }
            }
        }
    }
}

// -------------------------------------------------------------------------------------------------
// Loading overlay

@Composable
fun LoadingOverlay() {
    // The background is drawn at 0.8 alpha, so the content behind stays faintly visible. An empty
    // click handler sits on the overlay while the loader is centred.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppTheme.current.colors.background.copy(alpha = 0.8f))
            .noRippleClickable {},
        contentAlignment = Alignment.Center
    ) {
        AppLoader(color = LocalAppTheme.current.colors.primary)
    }
}

// -------------------------------------------------------------------------------------------------
// Pickup point details

@Composable
fun PickupPointDialogContent(
    state: PickupPointsDialogState,
    onSelect: () -> Unit
) {
    // The logo image and the description line are omitted when their fields are null.
    val point = state.pickupPointViewEntity
    Column(modifier = Modifier.fillMaxWidth().withTestTag("choosePickupPointDialogContent")) {
        VerticalSpacer(33.dp)
        Text(
            text = state.title.resolve(),
            modifier = Modifier.padding(horizontal = appTheme().spacing.horizontal),
            style = typography().heading.medium
        )
        ListItem(
            style = LocalListItemStyles.current.standard.style(),
            title = point.name.toLabel(),
            image = point.logo?.let { Image.AsyncImage(resolveImage(it).url) },
            description = point.description?.toLabel()
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = appTheme().spacing.horizontal)
        ) {
            // An empty address is treated like a missing one. In both cases the address heading
            // and text are skipped.
            val address = point.address?.takeIf { it.isNotEmpty() }
            if (address != null) {
                VerticalSpacer(appTheme().spacing.medium)
                Text(
                    text = state.addressLabel.resolve(),
                    style = typography().heading.medium
                )
                VerticalSpacer(2.dp)
                Text(
                    text = address,
                    style = appTheme().fonts.body.regular
                )
            }
            Box(
                modifier = Modifier.padding(
                    top = appTheme().spacing.large,
                    bottom = appTheme().spacing.extraLarge
                )
            ) {
                // Tapping the full-width button only calls onSelect. The caller decides which
                // action to send.
                Button(
                    style = LocalButtonStyles.current.primary.large.style(),
                    text = state.buttonLabel.resolve(),
                    onClick = onSelect,
                    modifier = Modifier.fillMaxWidth().withTestTag("choosePickupPointButton")
                )
            }
        }
    }
}

// -------------------------------------------------------------------------------------------------
// Screen with the details bottom sheet

@Composable
fun PickupPointsBottomSheet(
    screenState: PickupPointsScreenState,
    isLoading: Boolean,
    error: AppErrorViewEntity?,
    searchStateFlow: StateFlow<PickupPointsSearchState>,
    pointsListStateFlow: StateFlow<PickupPointsListState>,
    callback: (PickupPointsAction) -> Unit,
    onBackPressed: () -> Unit
) {
    // The same style instance sets the screen and the sheet background, so both use one colour.
    val screenStyle = ScreenStyle(true)
    val detailsPoint = screenState.detailsPoint
    // The initial sheet value is computed once, because remember has no keys. It is Expanded only
    // if a details point exists on first composition, and later changes to detailsPoint do not
    // alter this initial value.
    val sheetState = rememberSheetState(
        remember { if (detailsPoint != null) SheetValue.Expanded else SheetValue.Hidden }
    )
    AppScreen(screenStyle) {
        PickupPointsScreen(screenState, isLoading, error, searchStateFlow, pointsListStateFlow, callback, onBackPressed)
    }
    // The sheet takes detailsPoint as its content state and hands it to the content lambda as
    // dialogState. Dismissing the sheet reports CloseDetails.
    ModalSheet(
        detailsPoint,
        sheetState,
        { callback.invoke(PickupPointsAction.CloseDetails) },
        {},
        screenStyle.backgroundColor(),
        LocalAppTheme.current.palette.surface.toColor(),
        true
    ) { dialogState ->
        PickupPointDialogContent(dialogState) {
            // The selected entity comes from the dialog state the sheet is showing, not from the
            // list or map selection.
            callback.invoke(PickupPointsAction.SelectPoint(dialogState.pickupPointViewEntity))
        }
    }
    // Back handling is enabled only while the sheet is not hidden. Back then closes the details
    // instead of leaving the screen.
    AppBackHandler(sheetState.currentValue != SheetValue.Hidden) {
        callback.invoke(PickupPointsAction.CloseDetails)
    }
}
