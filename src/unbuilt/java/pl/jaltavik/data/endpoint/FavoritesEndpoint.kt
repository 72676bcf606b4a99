package pl.jaltavik.data.endpoint

import graphql.AddProductToFavoritesMutation
import graphql.AllCustomerFavoritesQuery
import graphql.ClearFavoritesMutation
import graphql.FavoritesIdsQuery
import graphql.RemoveProductFromFavoritesMutation
import pl.jaltavik.data.apollo.callApi
import pl.jaltavik.data.apollo.callApiFavorites
import v5.a_2
import v5.b_2
import w5.v_2

class FavoritesEndpoint(
    val apollo: b_2,
) {

    suspend fun getFavoritesIds(productIds: List<String>): List<String> {
        val response = callApi {
            apollo.b(FavoritesIdsQuery(productIds)).c()
        }

        // A null id from the server becomes an empty string, so the result keeps one entry per
        // returned favorite, in server order.
        return response.favorites.map { it.orEmpty() }
    }

    suspend fun addProductToFavorites(productIds: List<String>): AddProductToFavoritesMutation.Data {
        // Each mutation hands callApiFavorites the raw response paired with its favorites
        // fragment; the fragment is null when the mutation payload is absent.
        return callApiFavorites {
            val response = a_2(apollo, AddProductToFavoritesMutation(productIds)).c()
            Pair(response, response.c?.addProductToFavorites?.favoritesFragment)
        }
    }

    suspend fun removeProductFromFavorites(productIds: List<String>): RemoveProductFromFavoritesMutation.Data {
        return callApiFavorites {
            // Only removal wraps the ids in v_2.b_2; adding passes the list directly.
            val response = a_2(apollo, RemoveProductFromFavoritesMutation(v_2.b_2(productIds.map { it }))).c()
            Pair(response, response.c?.removeProductFromFavorites?.favoritesFragment)
        }
    }

    suspend fun clearFavorites(): ClearFavoritesMutation.Data {
        return callApiFavorites {
            val response = a_2(apollo, ClearFavoritesMutation()).c()
            Pair(response, response.c?.clearFavorites?.favoritesFragment)
        }
    }

    suspend fun getAllCustomerFavorites(): List<String> {
        val response = callApi {
            apollo.b(AllCustomerFavoritesQuery()).c()
        }

        val favorites = response.customer?.favoritesProductsPid
        // Missing customer or favorites list yields an empty list; a null item or node becomes an
        // empty string rather than being dropped, so the count matches the returned items.
        return favorites?.items?.map { it?.node?.id ?: "" } ?: emptyList()
    }
}
