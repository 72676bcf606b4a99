/*
 * Sends a new customer address as one input variable, converted to a map by
 * CustomerAddressInput.toMap. It reads the saved address back through CustomerAddressFragment,
 * whose text is appended to the query.
 */
package operation

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import fragment.CustomerAddressFragment
import graphql.GraphqlOperation
import graphql.obj
import type.CustomerAddressInput

/** Saves [input] as a new address of the signed-in customer; the reply holds the saved address. */
class CreateCustomerAddressMutation(val input: CustomerAddressInput) : GraphqlOperation<CreateCustomerAddressMutation.Data>(
    "CreateCustomerAddress",
    "mutation CreateCustomerAddress(\$input: CustomerAddressInput!) { customer: createCustomerAddress(input: \$input) " +
        "{ customerAddress { ...CustomerAddressFragment } } } ${CustomerAddressFragment.FRAGMENT}",
    mapOf("input" to Optional.Present(input.toMap())),
    { data -> Data(data.obj("customer")?.let { Customer(it.obj("customerAddress")?.let(CustomerAddressFragment::read)) }) },
), Mutation<CreateCustomerAddressMutation.Data> {
    // The query aliases the field to customer, so the reply is read under that name, not
    // createCustomerAddress.
    data class Data(val customer: Customer?) : Mutation.Data
    // Null when the reply's object lacks customerAddress.
    data class Customer(val customerAddress: CustomerAddressFragment?)
}
