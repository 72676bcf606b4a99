/*
 * Describes everything the favourites screen shows at once: the title, paged rows, dialog, share
 * data, error, snackbar, busy flags and two CMS states. Each optional part is null when it is
 * absent.
 */
package app.base3

import app.carousel.CmsComponentState
import app.home.carousel.HomeCarouselItem
import app.ui.sheet.DialogConfig
import app.jalreno.ClubState
import com.valvotra.modivoapp.android.ui.component.shareData.ShareData
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Label
import snackbar.SnackbarState
import ui.paging.PagingRowState

/**
 * Three separate Booleans track loading, loading more and refreshing, so each can be on or off
 * independently of the others.
 */
internal data class FavouritesScreenState(
    val topBarTitle: Label,
    val topBarDescription: Label?,
    val rows: List<PagingRowState>,
    val dialogState: DialogConfig?,
    val shareData: ShareData?,
    val hasMoreRowsToLoad: Boolean,
    val errorState: AppErrorViewEntity?,
    val snacbkarState: SnackbarState?,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val isRefreshing: Boolean,
    val isUiBlocked: Boolean,
    val cmsState: CmsComponentState,
    val addedToCartDialogCmsState: CmsComponentState,
    val jalreNoState: ClubState?,
    val addedToCartJalreNoComponent: HomeCarouselItem?
)
