/*
 * Builds the variable-free mutation that empties favourites and reads its clearFavorites object
 * through the shared favourites fragment.
 */
package graphql

import com.apollographql.apollo.api.Mutation
import favorites.FavoritesErrorInfo

/** Empties the signed-in customer's favourites. */
class ClearFavoritesMutation : GraphqlOperation<ClearFavoritesMutation.Data>(
    "ClearFavorites",
    "mutation ClearFavorites { clearFavorites { ...FavoritesFragment } } $FAVORITES_FRAGMENT",
    emptyMap(),
    { data -> Data(data.obj("clearFavorites")?.let { ClearFavorites(it.favoritesFragment()) }) },
), Mutation<ClearFavoritesMutation.Data> {
    // Null when the reply has no clearFavorites object.
    data class Data(val clearFavorites: ClearFavorites?) : Mutation.Data
    data class ClearFavorites(val favoritesFragment: FavoritesErrorInfo)
}
