package operation

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import graphql.GraphqlOperation
import graphql.obj

/** Moves the guest cart [guestCartId] into the customer's cart [customerCartId]; the reply is the merged cart's id. */
class MergeCartsMutation(val guestCartId: String, val customerCartId: String) : GraphqlOperation<MergeCartsMutation.Data>(
    "MergeCarts",
    "mutation MergeCarts(\$guestCartId: String!, \$customerCartId: String!) { mergeCarts(guestCartId: \$guestCartId, customerCartId: \$customerCartId) { id } }",
    mapOf("guestCartId" to Optional.Present(guestCartId), "customerCartId" to Optional.Present(customerCartId)),
    { data -> Data(MergeCarts(data.obj("mergeCarts")!!["id"] as String)) },
), Mutation<MergeCartsMutation.Data> {
    data class Data(val mergeCarts: MergeCarts) : Mutation.Data
    data class MergeCarts(val id: String)
}
