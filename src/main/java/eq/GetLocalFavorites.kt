package eq

import qs.FavoriteProduct

/** A page of the stored favourites: the total count and the page's products made by [transform] from their ids. */
interface GetLocalFavorites {
    suspend fun getLocalFavorites(
        pageSize: Int,
        page: Int,
        transform: suspend (List<String>) -> List<FavoriteProduct>,
    ): Pair<Int, List<FavoriteProduct>>
}
