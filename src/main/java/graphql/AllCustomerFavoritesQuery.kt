/*
 * Builds the query for the customer's favourite product ids. It sends no variables and rebuilds
 * the reply's nested customer, favoritesProductsPid, items and node maps as the data classes
 * below, keeping null at each level where the reply has none.
 */
package graphql

import com.apollographql.apollo.api.Query

/** The ids of every product the signed-in customer keeps as favourites. */
class AllCustomerFavoritesQuery : GraphqlOperation<AllCustomerFavoritesQuery.Data>(
    "AllCustomerFavorites",
    "query AllCustomerFavorites { customer { favoritesProductsPid { items { node { id } } } } }",
    emptyMap(),
    { data ->
        Data(data.obj("customer")?.let { customer ->
            Customer(customer.obj("favoritesProductsPid")?.let { favorites ->
                FavoritesProductsPid(favorites.list("items")?.map { item ->
                    @Suppress("UNCHECKED_CAST")
                    (item as Map<String, Any?>?)?.let { Item(it.obj("node")?.let { node -> Node(node["id"] as String?) }) }
                })
            })
        })
    },
), Query<AllCustomerFavoritesQuery.Data> {
    data class Data(val customer: Customer?) : Query.Data
    data class Customer(val favoritesProductsPid: FavoritesProductsPid?)
    // An item that is null in the reply stays a null entry in items.
    data class FavoritesProductsPid(val items: List<Item?>?)
    data class Item(val node: Node?)
    data class Node(val id: String?)
}
