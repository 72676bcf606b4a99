/*
 * Sends CustomerFavoritesQuery through the endpoint's apollo client on invoke, wrapping the first
 * and last bounds with v_2.b_2.
 */
package pl.jaltavik.data.endpoint

import graphql.CustomerFavoritesQuery
import w5.d_2
import w5.v_2

internal class CustomerFavoritesRequest(
    private val endpoint: FavoritesEndpoint,
    private val first: Int,
    private val last: Int
) {
    suspend operator fun invoke(): d_2<CustomerFavoritesQuery.Data> {
        return endpoint.apollo.b(CustomerFavoritesQuery(v_2.b_2(first), v_2.b_2(last))).c()
    }
}
