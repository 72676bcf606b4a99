/*
 * Builds the mutation that adds the given product ids to favourites, always sending them as a
 * present variable, and reads the reply's addProductToFavorites object through the shared
 * favourites fragment.
 */
package graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import favorites.FavoritesErrorInfo

/** Adds [productIds] to the signed-in customer's favourites. */
class AddProductToFavoritesMutation(val productIds: List<String>) : GraphqlOperation<AddProductToFavoritesMutation.Data>(
    "AddProductToFavorites",
    "mutation AddProductToFavorites(\$productIds: [String!]!) { addProductToFavorites(productIds: \$productIds) { ...FavoritesFragment } } $FAVORITES_FRAGMENT",
    mapOf("productIds" to Optional.Present(productIds)),
    { data -> Data(data.obj("addProductToFavorites")?.let { AddProductToFavorites(it.favoritesFragment()) }) },
), Mutation<AddProductToFavoritesMutation.Data> {
    // Null when the reply has no addProductToFavorites object.
    data class Data(val addProductToFavorites: AddProductToFavorites?) : Mutation.Data
    data class AddProductToFavorites(val favoritesFragment: FavoritesErrorInfo)
}
