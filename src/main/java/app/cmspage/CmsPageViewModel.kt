/*
 * Loads the CMS page named by the screen arguments' page id as soon as the view model is created,
 * and hands the loaded page to the product carousel view model. It exposes one screen state that
 * joins its own title, loading and error fields with that view model's component state. A load
 * sets isLoading and clears any old error first; success clears isLoading, and an error puts an
 * error view into the state. Retry and component intents arrive through handleIntent.
 */
package app.cmspage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.CarouselEvent
import app.carousel.ProductCarouselViewModel
import app.cms4.CmsPageRepository
import app.lifecycle.launch
import labels.toLabel
import app.ui.apperror.toAppErrorViewEntity
import com.valvotra.modivoapp.feature.cmsPage.CmsPageScreenArgs
import errors.AppError
import errors.AppErrorUnexpectedLogic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class CmsPageViewModel(
    private val args: CmsPageScreenArgs,
    private val moduleNavigator: CmsPageNavigator,
    private val getCmsPageUseCase: CmsPageRepository,
    val cmsViewModel: ProductCarouselViewModel
) : ViewModel() {

    /**
     * Holds only the page's own fields; its cmsState is never updated here, because state replaces
     * it with the carousel's.
     */
    val uiState = MutableStateFlow(
        CmsPageScreenState(
            topBarTitle = args.inputTitle?.toLabel()
        )
    )

    /**
     * What the screen shows: [uiState] with the page's components from [cmsViewModel] (their
     * favourites and marketing bar applied).
     */
    val state: StateFlow<CmsPageScreenState> =
        combine(uiState, cmsViewModel.combinedState()) { page, cms -> page.copy(cmsState = cms) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, uiState.value)

    init {
        loadCmsPage()
    }

    /**
     * The error view's retry loads the page again; the components' intents go to [cmsViewModel],
     * and a favourite it could not change is shown through the navigator.
     */
    fun handleIntent(intent: CmsPageIntent) {
        when (intent) {
            ReloadCmsPage -> loadCmsPage()
            is CallCmsIntent -> viewModelScope.launch {
                // The cast throws if a CMS intent is not a CarouselEvent.
                cmsViewModel.handleEvent(intent.cmsIntent as CarouselEvent) {
                    moduleNavigator.handleError(AppErrorUnexpectedLogic())
                }
            }
        }
    }

    fun loadCmsPage() {
        // Clearing the error makes a retry hide the error view while the page loads again.
        uiState.value = uiState.value.copy(isLoading = true, appErrorViewEntity = null)
        launch(
            invokeOnError = ::handleError
        ) {
            val cmsPage = getCmsPageUseCase(args.pageId)
            cmsViewModel.onDataLoaded(cmsPage)
            // Reached only when both calls above return normally.
            uiState.value = uiState.value.copy(isLoading = false)
        }
    }

    /**
     * Puts the error into the screen's error view and ends loading, so the retry button can call
     * loadCmsPage again.
     */
    fun handleError(appError: AppError) {
        when (appError) {
            is AppError -> uiState.value = uiState.value.copy(
                appErrorViewEntity = appError.toAppErrorViewEntity(),
                isLoading = false
            )

            else -> moduleNavigator.handleError(appError)
        }
    }
}
