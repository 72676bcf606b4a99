/*
 * Backs the pickup points screen with three state flows: main map state, search field state and
 * bottom list state. The screen sends every event through onIntent, which updates these flows or
 * starts work on viewModelScope. Points are loaded from the repository into mapPoints, and
 * camera-idle events narrow them to the visible area. Search text flows from detailState through
 * collectFilterPoints into filterPointsList, which writes sheetState. Location flows from
 * fetchLocation through handleLocation into updateLocation, which writes mainState.
 */
package app.pickup.support

import android.graphics.drawable.Drawable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import appcontext.AppContextWrapper
import app.coroutine.BaseViewModel
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.modivoapp.feature.checkout.common.PickupPointsScreenArgs
import app.checkout.PickupPointsRepository
import checkout2.DeliveryPointDetails
import deliverypoint.FetchLocationId
import geolocation.AddressSource
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.common.safeLaunch
import location.Location
import logging.AppLogger
import app.market.selection.SelectedMarketRepositoryHolder
import app.di.modules2.CheckoutNavigator
import app.pickup.PickupPointViewEntity
import pickuppoints.PickupPointsDialogState
import pickuppoints.PickupPointsListState
import pickuppoints.PickupPointsScreenState
import pickuppoints.PickupPointsSearchState
import search.SearchFilter
import app.ui.form.SearchInputState as SearchStyle

class PickupPointsViewModel(
    private val args: PickupPointsScreenArgs,
    private val appContextWrapper: AppContextWrapper,
    private val moduleNavigator: CheckoutNavigator,
    private val getDeliveryPointsUseCase: PickupPointsRepository,
    internal val locationManager: AddressSource,
    private val getSelectedMarketUseCase: SelectedMarketRepositoryHolder,
) : BaseViewModel() {
    /**
     * The loader is created on first access; onCleared shuts it down, so it is built at that point
     * if it was never used.
     */
    private val imageLoader: ImageLoader by
        lazy { ImageLoader(appContextWrapper.context) }
    val mainState: MutableStateFlow<PickupPointsScreenState> by
        lazy { MutableStateFlow(PickupPointsScreenState()) }
    val detailState: MutableStateFlow<PickupPointsSearchState> by
        lazy { MutableStateFlow(PickupPointsSearchState()) }
    val sheetState: MutableStateFlow<PickupPointsListState> by
        lazy { MutableStateFlow(PickupPointsListState()) }
    private val loadingFlow = MutableStateFlow(false)
    private val errorFlow = MutableStateFlow<AppErrorViewEntity?>(null)
    private var searchQuery: String = ""
    private var mapPoints: ArrayList<DeliveryPointDetails>? = null
    private var allPoints: ArrayList<PickupPointViewEntity>? = null
    private var searchablePoints: ArrayList<PickupPointViewEntity>? = null

    /**
     * Returns the url paired with its drawable, or null. runCatching turns a thrown exception into
     * null, and an ErrorResult is logged before null is returned.
     */
    private suspend fun fetchImage(url: String): Pair<String, Drawable>? =
        runCatching {
            val request =
                ImageRequest.Builder(appContextWrapper.context)
                    .data(url)
                    .size(Size.ORIGINAL)
                    .allowHardware(false)
                    .build()
            when (val result = imageLoader.execute(request)) {
                is SuccessResult -> url to result.drawable
                is ErrorResult -> {
                    AppLogger.log(
                        4,
                        "[PickupPointsViewModel] Error to fetch image with url: $url.",
                        result.throwable,
                    )
                    null
                }
            }
        }.getOrNull()

    // Falls back to a fresh location request when no last known location exists.
    internal suspend fun handleLocation(location: Location?) {
        // A known last location wins. Otherwise a fresh one is requested, and if that is also null
        // the state stays unchanged.
        if (location != null) {
            updateLocation(location)
            return
        }
        val currentLocation = locationManager.getCurrentLocation()
        if (currentLocation != null) {
            updateLocation(currentLocation)
        }
    }

    private fun loadPoints() {
        // The previous error is cleared before each load, so a retry hides it. Any error from this
        // load is stored in errorFlow through onError.
        errorFlow.value = null
        safeLaunch(
            block = {
                val points = getDeliveryPointsUseCase.getPoints(args, getSelectedMarketUseCase.getMarket())
                mapPoints = ArrayList(points)
            },
            onError = { errorFlow.value = it },
            loadingState = loadingFlow,
        )
    }

    private fun requestLocation() {
        // This resets the prompt flag to false, but fetchLocation sets it back to true as its
        // first step. Failures in fetchLocation are swallowed by the empty onError.
        mainState.value = mainState.value.copy(askToTurnOnLocation = false)
        launchCatching(
            block = { fetchLocation() },
            onError = {},
        )
    }

    private fun updateLocation(location: Location) {
        mainState.value =
            mainState.value.copy(
                currentLocation = location.coordinates(),
                currentLocationUpdatedUUID = UUID.randomUUID().toString(),
            )
    }

    fun onIntent(intent: PickupPointsIntent) {
        when (intent) {
            is OnPointSelected -> selectPointById(intent.id)
            is OnPointSelectedFromList -> {
                val id = intent.id
                selectPointById(id)
                // Unlike a map tap, a list pick also collapses the search field and hides the
                // list.
                resetDetailAndSheet()
            }

            is OnCameraIdle -> {
                val mapPosition = intent.mapPosition
                val filtered =
                    mapPoints?.filter {
                        // Longitude is passed first. For example, a point at longitude 21.0 and
                        // latitude 52.2 is kept only if the position contains (21.0, 52.2). When
                        // mapPoints is null, the filtered list is empty.
                        mapPosition.contains(
                            it.longitude.toDouble(),
                            it.latitude.toDouble(),
                        )
                    }.orEmpty()
                mainState.value =
                    mainState.value.copy(
                        pointsFilteredByMapPosition = filtered,
                    )
            }

            is OnSearchValueChanged ->
                detailState.value =
                    detailState.value.copy(
                        textFieldValue = intent.value,
                    )

            is OnSearchFocusChanged -> {
                // Both branches set the ACTIVE style and show the list. Losing focus resets both.
                if (intent.isFocused) {
                    if (detailState.value.textFieldValue.text.isEmpty()) {
                        detailState.value = detailState.value.copy(searchStyle = SearchStyle.ACTIVE)
                        sheetState.value = sheetState.value.copy(showPointsList = true)
                    } else {
                        detailState.value = detailState.value.copy(searchStyle = SearchStyle.ACTIVE)
                        sheetState.value = sheetState.value.copy(showPointsList = true)
                    }
                } else {
                    resetDetailAndSheet()
                }
            }

            is OnLocationPermissionResult -> {
                val isGranted = intent.isGranted
                // Location is requested only on a grant and only while no location is known yet.
                if (mainState.value.currentLocation == null && isGranted) {
                    requestLocation()
                }
            }

            RetryIntentObject -> loadPoints()
            SearchClickIntentObject ->
                mainState.value =
                    mainState.value.copy(
                        infoMessage = null,
                    )
            LocationPermissionIntentObject -> {
                // The collector runs in its own coroutine because it never returns. Points then
                // load, and a location fetch starts in parallel.
                viewModelScope.launch { collectFilterPoints() }
                loadPoints()
                viewModelScope.launch { fetchLocation() }
            }

            RequestLocationIntentObject -> requestLocation()

            ShowRationaleIntentObject -> {
                moduleNavigator.openPermissionDialog()
                mainState.value =
                    mainState.value.copy(
                        showPermissionRationaleDialog = false,
                    )
            }

            ShowPermissionDialogIntentObject ->
                mainState.value =
                    mainState.value.copy(
                        showPermissionRationaleDialog = true,
                    )

            SearchFocusIntentObject ->
                detailState.value =
                    detailState.value.copy(
                        textFieldValue = TextFieldValue(""),
                    )

            ClearErrorIntentObject ->
                mainState.value =
                    mainState.value.copy(
                        showPermissionRationaleDialog = false,
                    )

            CameraIdleIntentObject -> {
                // The selection and dialog are cleared only when a point is selected. Otherwise
                // the state is left untouched.
                mainState.value.selectedPoint?.let {
                    mainState.value =
                        mainState.value.copy(
                            dialogState = null,
                            selectedPointId = null,
                        )
                }
            }
        }
    }

    internal fun filterPointsList(query: String) {
        // With no searchable points, the sheet is not updated at all. When allPoints is null, the
        // list becomes empty.
        val searchList = searchablePoints ?: return
        val pointList = allPoints
        val filteredPoints =
            if (pointList != null) SearchFilter.filter(query, pointList, searchList) else emptyList()
        sheetState.value =
            sheetState.value.copy(
                pointsList = filteredPoints,
            )
    }

    private fun resetDetailAndSheet() {
        detailState.value = detailState.value.copy(searchStyle = SearchStyle.PLACEHOLDER)
        sheetState.value = sheetState.value.copy(showPointsList = false)
    }

    /**
     * Matches by wrapping id in FetchLocationId and comparing with ==. An unknown id, or a null
     * allPoints, returns without changing state.
     */
    private fun selectPointById(id: String) {
        val selectedPoint =
            allPoints
                ?.firstOrNull { point ->
                    point.pointId == FetchLocationId(id)
                } ?: return
        // Two successive writes mean a collector may see the selected id before the dialog state
        // is set.
        mainState.value =
            mainState.value.copy(
                selectedPointId = selectedPoint.pointId,
            )
        mainState.value =
            mainState.value.copy(
                dialogState =
                PickupPointsDialogState(
                    selectedPickupPointViewEntity = selectedPoint,
                ),
            )
    }

    override fun onCleared() {
        imageLoader.shutdown()
    }
}
