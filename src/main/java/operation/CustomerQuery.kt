/*
 * Fetches the signed-in customer with the fields of CustomerFragment, appending its text to the
 * query, and wraps the read fragment in Customer.
 */
package operation

import com.apollographql.apollo.api.Query
import fragment.CustomerFragment
import graphql.GraphqlOperation
import graphql.obj

/** The signed-in customer with the saved addresses. */
class CustomerQuery : GraphqlOperation<CustomerQuery.Data>(
    "GetCustomer",
    "query GetCustomer { customer { ...CustomerFragment } } ${CustomerFragment.FRAGMENT}",
    emptyMap(),
    { data -> Data(data.obj("customer")?.let { Customer(CustomerFragment.read(it)) }) },
), Query<CustomerQuery.Data> {
    data class Data(val customer: Customer?) : Query.Data
    // Non-null: a customer object in the reply is always read through CustomerFragment.read.
    data class Customer(val customerFragment: CustomerFragment)
}
