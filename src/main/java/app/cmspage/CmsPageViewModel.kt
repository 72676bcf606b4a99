package app.cmspage

import androidx.lifecycle.ViewModel
import app.carousel.ProductCarouselViewModel
import app.cms4.CmsPageRepository
import app.lifecycle.launch
import labels.toLabel
import app.ui.apperror.toAppErrorViewEntity
import com.valvotra.modivoapp.feature.cmsPage.CmsPageScreenArgs
import errors.AppError
import kotlinx.coroutines.flow.MutableStateFlow

internal class CmsPageViewModel(
    private val args: CmsPageScreenArgs,
    private val moduleNavigator: CmsPageNavigator,
    private val getCmsPageUseCase: CmsPageRepository,
    val cmsViewModel: ProductCarouselViewModel
) : ViewModel() {

    /**
     * Title comes from the screen args and stays null when no title was passed.
     */
    val uiState = MutableStateFlow(
        CmsPageScreenState(
            topBarTitle = args.inputTitle?.toLabel()
        )
    )

    init {
        loadCmsPage()
    }

    /**
     * Marks the screen loading, then fetches the page for args.pageId and hands it to
     * cmsViewModel; failures go to handleError.
     */
    fun loadCmsPage() {
        uiState.value = uiState.value.copy(isLoading = true)
        launch(
            invokeOnError = ::handleError
        ) {
            val cmsPage = getCmsPageUseCase(args.pageId)
            cmsViewModel.onDataLoaded(cmsPage)
            // Loading is cleared here only on success; handleError clears it on failure.
            uiState.value = uiState.value.copy(isLoading = false)
        }
    }

    /**
     * Every AppError matches the first branch, so the navigator branch is never reached here.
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
