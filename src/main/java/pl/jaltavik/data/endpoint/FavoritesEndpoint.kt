/*
 * Wraps an Apollo client with suspend calls that read and change the customer's favorite products.
 * Reads run their query inside callApi and use the data it returns. Writes give callApiFavorites a
 * pair of the raw mutation response and its favoritesFragment, and return that mutation's Data
 * type. No state is kept between calls beyond the shared client.
 */
package pl.jaltavik.data.endpoint

import graphql.AddProductToFavoritesMutation
import graphql.AllCustomerFavoritesQuery
import graphql.ClearFavoritesMutation
import graphql.FavoritesIdsQuery
import graphql.RemoveProductFromFavoritesMutation
import pl.jaltavik.data.apollo.callApi
import pl.jaltavik.data.apollo.callApiFavorites
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional

class FavoritesEndpoint(
    val apollo: ApolloClient,
) {

    suspend fun getFavoritesIds(productIds: List<String>?): List<String> {
        val response = callApi {
            apollo.query(FavoritesIdsQuery(productIds)).execute()
        }

        // A null id becomes an empty string, so the list keeps one entry per returned favorite.
        return response.favorites.map { it.orEmpty() }
    }

    suspend fun addProductToFavorites(productIds: List<String>): AddProductToFavoritesMutation.Data {
        return callApiFavorites {
            val response = apollo.mutation(AddProductToFavoritesMutation(productIds)).execute()
            // The fragment is null when the response has no data or no result field, and it is
            // still passed beside the full response.
            Pair(response, response.data?.addProductToFavorites?.favoritesFragment)
        }
    }

    suspend fun removeProductFromFavorites(productIds: List<String>): RemoveProductFromFavoritesMutation.Data {
        return callApiFavorites {
            // Only removal wraps the ids in Optional.Present; adding passes the list directly.
            val response = apollo.mutation(RemoveProductFromFavoritesMutation(Optional.Present(productIds.map { it }))).execute()
            Pair(response, response.data?.removeProductFromFavorites?.favoritesFragment)
        }
    }

    suspend fun clearFavorites(): ClearFavoritesMutation.Data {
        return callApiFavorites {
            val response = apollo.mutation(ClearFavoritesMutation()).execute()
            Pair(response, response.data?.clearFavorites?.favoritesFragment)
        }
    }

    suspend fun getAllCustomerFavorites(): List<String> {
        val response = callApi {
            apollo.query(AllCustomerFavoritesQuery()).execute()
        }

        val favorites = response.customer?.favoritesProductsPid
        // A missing customer, list or items gives an empty list, and a null item or node gives "",
        // so [node "a", null] maps to ["a", ""].
        return favorites?.items?.map { it?.node?.id ?: "" } ?: emptyList()
    }
}
