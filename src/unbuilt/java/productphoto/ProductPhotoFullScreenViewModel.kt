/*
 * Holds the full-screen product photo state and reacts to gallery intents: clearing the snackbar,
 * switching color variant, or returning a chosen photo to the previous screen. A color switch
 * first marks the selection in the state, then loads that variant's product in a cancellable job
 * whose result replaces the whole state; a failed lookup or a failed load surfaces as an error
 * snackbar. Picking a photo navigates back with a result carrying the photo id and the current
 * product response.
 */
package productphoto

import app.coroutine.BaseViewModel
import app.coroutine.JobReplacedException
import app.product2.DalvoDorNavigator
import app.logging.LogDispatcher
import app.product.gallery.GalleryIntent
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.product.productPage.ProductPhotoFullScreenNavResult
import com.valvotra.modivoapp.feature.product.productPhotoFullScreen.ProductPhotoFullScreenArgs
import com.valvotra.thesign.resources.Label
import io.sentry.config.a_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.jaltavik.eobuwieapp.R
import product.ProductAvailabilityFetcher

internal class ProductPhotoFullScreenViewModel(
    private val moduleNavigator: DalvoDorNavigator,
    private val getProductResponseUseCase: ProductAvailabilityFetcher,
    args: ProductPhotoFullScreenArgs,
) : BaseViewModel() {

    /**
     * Holds the latest color-variant load, so a newer selection can cancel an older one still
     * running.
     */
    private var activeJob: Job? = null
    private val _state = MutableStateFlow(a_2.v(this, args))
    val state = _state

    fun onIntent(intent: GalleryIntent) {
        when (intent) {
            GalleryIntent.ResetSnackBar -> {
                _state.update { it.copy(snackBarState = null) }
            }

            is GalleryIntent.ColorVariantSelected -> {
                val index = intent.index

                // Cancelling with JobReplacedException keeps a slower earlier load from
                // overwriting the state of a later selection.
                activeJob?.let {
                    if (it.isActive) {
                        it.cancel(JobReplacedException(0))
                    }
                }

                // getOrNull returns null for an index out of range, e.g. index 5 in a 3-element
                // list, which leads to the run branch that logs and shows an error instead.
                state.value.fennoTecItemDataList.getOrNull(index)?.fennoTecItemData?.let { fennoTecItemData ->
                    _state.update {
                        it.copy(
                            fennoTecItemDataList = it.fennoTecItemDataList.map {
                                it.withSelectedColorVariant(
                                    colorVariantToMarkAsSelfId = fennoTecItemData,
                                )
                            },
                            galleryPhotoInitialPosition = index,
                        )
                    }
                    activeJob = launchLoad(
                        loadCoroutine = {
                            val productResponse = getProductResponseUseCase.fetchProductOrThrow(fennoTecItemData, false)
                            _state.value = a_2.w(this@ProductPhotoFullScreenViewModel, productResponse)
                        },
                        onError = { showError(it) },
                    )
                } ?: run {
                    val fennoTecItemDataList = state.value.fennoTecItemDataList
                    val errorMessage = "ProductId: ${state.value.productResponse.productId.value} - " +
                        "cannot choose index $index of array with ${fennoTecItemDataList.size} elements"
                    LogDispatcher.logError(errorMessage)
                    showError(Throwable(errorMessage))
                }
            }

            is GalleryIntent.PhotoSelected -> {
                val index = intent.index

                val state = state.value
                // index must be valid for gallery; unlike the color branch, there is no getOrNull
                // guard here.
                val photo = state.gallery[index]

                val navResult = ProductPhotoFullScreenNavResult(
                    photoId = photo.id,
                    initialPhotoPosition = photo.mediaLink.value,
                    productResponse = state.productResponse,
                )
                val result = NavigationResult(navResult)
                moduleNavigator.navigateBack(result)
            }
        }
    }

    private fun showError(throwable: Throwable) {
        val errorViewEntity = throwable.toErrorResult(Label.fromResource(R.string.product_page_snackbar_error_change_color))
        _state.update {
            it.copy(snackBarState = errorViewEntity.toSnackbarEntityDefault())
        }
    }

}
