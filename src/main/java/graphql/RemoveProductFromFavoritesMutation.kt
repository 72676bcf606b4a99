/*
 * Builds the mutation that takes products off favourites and reads the reply through the shared
 * favourites fragment. Unlike adding, it passes the caller's Optional straight through, so Absent
 * omits productIds from the request and Present(null) sends null.
 */
package graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import favorites.FavoritesErrorInfo

/** Takes [productIds] off the signed-in customer's favourites. */
class RemoveProductFromFavoritesMutation(val productIds: Optional<List<String>?>) : GraphqlOperation<RemoveProductFromFavoritesMutation.Data>(
    "RemoveProductFromFavorites",
    "mutation RemoveProductFromFavorites(\$productIds: [String!]) { removeProductFromFavorites(productIds: \$productIds) { ...FavoritesFragment } } $FAVORITES_FRAGMENT",
    mapOf("productIds" to productIds),
    { data -> Data(data.obj("removeProductFromFavorites")?.let { RemoveProductFromFavorites(it.favoritesFragment()) }) },
), Mutation<RemoveProductFromFavoritesMutation.Data> {
    // Null when the reply has no such object.
    data class Data(val removeProductFromFavorites: RemoveProductFromFavorites?) : Mutation.Data
    data class RemoveProductFromFavorites(val favoritesFragment: FavoritesErrorInfo)
}
