package navargs

import ui.paging.LoadingRowState
import ui.paging.PagingRowState

/**
 * Row helpers of the paged lists: the loading row shown while the next page loads.
 */
object NavArgsDelegates {

    /** [rows] with the loading row after them. */
    fun buildLoadingRows(rows: List<PagingRowState>): List<PagingRowState> = rows + LoadingRowState()

    /** [rows] without the loading row, ready for the next page's rows. */
    fun copyRows(rows: List<PagingRowState>): List<PagingRowState> = rows.filterNot { it is LoadingRowState }
}
