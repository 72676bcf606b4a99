/*
 * Immutable value with everything the home screen renders: CMS content, optional error and
 * snackbar, loading and refreshing flags, banner and club status.
 */
package app.home2

import app.carousel.CmsComponentState
import app.carousel.createInitialCmsState
import app.club.ClubState
import app.club.UnsupportedStatus
import snackbar.SnackbarState
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity

/**
 * The defaults describe a first load: initial CMS state, no error or snackbar, both flags off,
 * banner hidden, jalreNoAvailableFundsStatus unsupported.
 */
data class HomeState(
    val cmsState: CmsComponentState = createInitialCmsState(),
    val errorState: AppErrorViewEntity? = null,
    val snackbarState: SnackbarState? = null,
    val isLoading:Boolean = false,
    val isRefreshing:Boolean = false,
    val bottomBannerState: BottomBannerState = BottomBannerHidden,
    val jalreNoAvailableFundsStatus: ClubState = UnsupportedStatus,
)
