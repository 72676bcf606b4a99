/*
 * Loads customer orders through the Apollo GraphQL client, either as a single order by id or as
 * one sorted page. Both methods wrap the query in callApi. A null top-level field in the result
 * becomes an EmptyResponseException, so callers get either a value or an exception, never null.
 */
package pl.jaltavik.data.endpoint

import orders.GetCustomerOrderQuery
import orders.GetCustomerOrdersQuery
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.base.common.core.model.SortOrder
import pl.jaltavik.data.apollo.callApi
import types.PaginationInput
import types.SortInput
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional

class OrdersEndpoint(
    private val apollo: ApolloClient,
) {
    suspend fun getOrderDetails(orderId: String): GetCustomerOrderQuery.CustomerOrder {
        val result = callApi { apollo.query(GetCustomerOrderQuery(orderId)).execute() }
        return result.customerOrder ?: throw EmptyResponseException("GetCustomerOrder response is empty")
    }

    suspend fun getOrders(page: Int, pageSize: Int, sortOrder: SortOrder): GetCustomerOrdersQuery.CustomerOrders {
        val result = callApi {
            // Page, page size and sort value are each wrapped in Optional.Present, so all three
            // variables are sent explicitly rather than left absent. SortOrder is reduced to its
            // value field before being sent.
            apollo.query(
                GetCustomerOrdersQuery(
                    Optional.Present(PaginationInput(Optional.Present(page), Optional.Present(pageSize))),
                    Optional.Present(SortInput(sortOrder = Optional.Present(sortOrder.value))),
                )
            ).execute()
        }
        return result.customerOrders ?: throw EmptyResponseException("GetCustomerOrders response is empty")
    }
}
