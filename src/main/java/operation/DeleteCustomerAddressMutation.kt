package operation

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import graphql.GraphqlOperation

/** Deletes the signed-in customer's address [id]; the reply says whether it was deleted. */
class DeleteCustomerAddressMutation(val id: Int) : GraphqlOperation<DeleteCustomerAddressMutation.Data>(
    "DeleteCustomerAddress",
    "mutation DeleteCustomerAddress(\$id: Int!) { deleteCustomerAddress(id: \$id) }",
    mapOf("id" to Optional.Present(id)),
    { data -> Data(data["deleteCustomerAddress"] as Boolean?) },
), Mutation<DeleteCustomerAddressMutation.Data> {
    data class Data(val deleteCustomerAddress: Boolean?) : Mutation.Data
}
