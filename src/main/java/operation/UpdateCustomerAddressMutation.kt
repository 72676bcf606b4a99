/*
 * Sends an address id and a replacement input map, and asks only for the id of the address the
 * server saved.
 */
package operation

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import graphql.GraphqlOperation
import graphql.obj
import type.CustomerAddressInput

/** Replaces the signed-in customer's address [id] with [input]; the reply names the address saved. */
class UpdateCustomerAddressMutation(val id: Int, val input: CustomerAddressInput) : GraphqlOperation<UpdateCustomerAddressMutation.Data>(
    "UpdateCustomerAddress",
    "mutation UpdateCustomerAddress(\$id: Int!, \$input: CustomerAddressInput!) { updateCustomerAddress(id: \$id, input: \$input) { id } }",
    mapOf("id" to Optional.Present(id), "input" to Optional.Present(input.toMap())),
    { data -> Data(data.obj("updateCustomerAddress")?.let { (it["id"] as Number?)?.toInt() }) },
), Mutation<UpdateCustomerAddressMutation.Data> {
    // The reply's id arrives as a Number and is narrowed with toInt. It is null when the reply
    // object or its id is missing; the name differs from the reply field updateCustomerAddress.
    data class Data(val updatedAddressId: Int?) : Mutation.Data
}
