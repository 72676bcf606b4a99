package pl.jaltavik.data.endpoint

import orders.GetCustomerOrderQuery
import orders.GetCustomerOrdersQuery
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.base.common.core.model.SortOrder
import pl.jaltavik.data.apollo.callApi
import types.PaginationInput
import types.SortInput
import v5.b_2
import w5.v_2

class OrdersEndpoint(
    private val apollo: b_2,
) {
    suspend fun getOrderDetails(orderId: String): GetCustomerOrderQuery.CustomerOrder {
        val result = callApi { apollo.b(GetCustomerOrderQuery(orderId)).c() }
        // A null customerOrder becomes EmptyResponseException, so callers never receive null and
        // must handle that exception instead.
        return result.customerOrder ?: throw EmptyResponseException("GetCustomerOrder response is empty")
    }

    /**
     * sortOrder is sent by its value field, not by the enum name.
     */
    suspend fun getOrders(page: Int, pageSize: Int, sortOrder: SortOrder): GetCustomerOrdersQuery.CustomerOrders {
        val result = callApi {
            apollo.b(
                GetCustomerOrdersQuery(
                    v_2.b_2(PaginationInput(v_2.b_2(page), v_2.b_2(pageSize))),
                    v_2.b_2(SortInput(sortOrder = v_2.b_2(sortOrder.value))),
                )
            ).c()
        }
        // A missing customerOrders payload throws rather than returning an empty result, so an
        // empty list still arrives as a non-null object.
        return result.customerOrders ?: throw EmptyResponseException("GetCustomerOrders response is empty")
    }
}
