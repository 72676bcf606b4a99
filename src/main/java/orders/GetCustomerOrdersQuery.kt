/*
 * Fetches one page of the signed-in customer's orders. Each Optional argument keeps its state: an
 * absent one stays absent, and a present one is sent as its toMap result, or as null when its
 * value is null. OrderNode.FIELDS is spliced into the query, each node is read by OrderNode.read,
 * and the paging numbers are read beside the orders.
 */
package orders

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import graphql.GraphqlOperation
import graphql.list
import graphql.obj
import orderfragment.OrderNode
import types.PaginationInput
import types.SortInput

/** A page of the signed-in customer's orders, sorted as [sort] asks. */
class GetCustomerOrdersQuery(val pagination: Optional<PaginationInput?>, val sort: Optional<SortInput?>) :
    GraphqlOperation<GetCustomerOrdersQuery.Data>(
        "GetCustomerOrders",
        "query GetCustomerOrders(\$pagination: PaginationInput, \$sort: SortInput) { customerOrders(pagination: \$pagination, sort: \$sort) " +
            "{ orders { node { ${OrderNode.FIELDS} } } pagination { page pageSize totalCount } } }",
        mapOf(
            "pagination" to pagination.let { if (it is Optional.Present) Optional.Present(it.value?.toMap()) else it },
            "sort" to sort.let { if (it is Optional.Present) Optional.Present(it.value?.toMap()) else it },
        ),
        { data ->
            Data(data.obj("customerOrders")?.let { orders ->
                @Suppress("UNCHECKED_CAST")
                CustomerOrders(
                    orders.list("orders")?.map { (it as Map<String, Any?>?)?.let { order -> Order(OrderNode.read(order.obj("node")!!)) } },
                    orders.obj("pagination")?.let {
                        // page, pageSize and totalCount arrive as Numbers and are narrowed with
                        // toInt; each is null when missing.
                        Pagination((it["page"] as Number?)?.toInt(), (it["pageSize"] as Number?)?.toInt(), (it["totalCount"] as Number?)?.toInt())
                    },
                )
            })
        },
    ), Query<GetCustomerOrdersQuery.Data> {
    data class Data(val customerOrders: CustomerOrders?) : Query.Data
    data class CustomerOrders(val orders: List<Order?>?, val pagination: Pagination?)
    // Non-null: the parser reads node with !!, so an order entry without a node throws.
    data class Order(val node: OrderNode)
    data class Pagination(val page: Int?, val pageSize: Int?, val totalCount: Int?)
}
