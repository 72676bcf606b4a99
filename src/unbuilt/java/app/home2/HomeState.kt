package app.home2

import app.carousel.CmsComponentState
import app.carousel.CmsPageMapper
import app.club.ClubState
import app.club.UnsupportedStatus
import app.snackbar.SnackbarState
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity

/**
 * Defaults describe the first frame: no error, no loading, banner hidden, club funds unsupported.
 */
data class HomeState(
    val cmsState: CmsComponentState = CmsPageMapper.initialState(),
    val errorState: AppErrorViewEntity? = null,
    val snacbkarState: SnackbarState? = null,
    val isLoading:Boolean = false,
    val isRefreshing:Boolean = false,
    val bottomBannerState: BottomBannerState = BottomBannerHidden,
    val jalreNoAvailableFundsStatus: ClubState = UnsupportedStatus,
)
