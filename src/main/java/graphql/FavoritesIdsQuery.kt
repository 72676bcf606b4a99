package graphql

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query

/** The ids among [productIds] (all, when null) that the signed-in customer keeps as favourites. */
class FavoritesIdsQuery(val productIds: List<String>?) : GraphqlOperation<FavoritesIdsQuery.Data>(
    "FavoritesIds",
    "query FavoritesIds(\$productIds: [String!]) { favorites(productIds: \$productIds) }",
    mapOf("productIds" to Optional.Present(productIds)),
    { data -> Data(data.list("favorites").orEmpty().map { it as String? }) },
), Query<FavoritesIdsQuery.Data> {
    data class Data(val favorites: List<String?>) : Query.Data
}
