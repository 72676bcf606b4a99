/*
 * Fetches one more favourites page into the UI state: it sets loading rows and isLoadingMore,
 * loads the page at loadFavourites, keeps the page's paging info in pendingProduct, then appends
 * the mapped items.
 */
package app.favourites2

import app.collections.CollectionUtils
import navargs.NavArgsDelegates
import usermapper.UserMapperUtils

internal class LoadNextPageJob(
    val viewModel: FavouritesViewModel,
    val loadFavourites: Int,
) {

    suspend operator fun invoke() {
        val nextState = viewModel.uiState
        val reduce = nextState.value

        nextState.value = reduce.copy(
            rows = NavArgsDelegates.buildLoadingRows(reduce.rows),
            isLoadingMore = true,
        )

        val result = viewModel.getFavouritesPageUseCase.loadFavourites(loadFavourites)
        val favouritesResponse = result.favouritesResponse

        viewModel.pendingProduct = favouritesResponse.pagingInfo

        val newPageItems = UserMapperUtils.mapFavouritesItems(
            response = favouritesResponse,
            jalreNoState = nextState.value.jalreNoState,
        )

        // The state is read again after the suspending fetch, so changes made meanwhile are kept;
        // the existing rows pass through copyRows before the new page is added.
        val current = nextState.value
        nextState.value = current.copy(
            rows = CollectionUtils.toImmutableList(
                buildList {
                    addAll(NavArgsDelegates.copyRows(current.rows))
                    addAll(newPageItems)
                },
            ),
            isLoadingMore = false,
        )


    }
}
