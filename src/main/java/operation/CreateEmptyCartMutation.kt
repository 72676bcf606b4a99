package operation

import com.apollographql.apollo.api.Mutation
import graphql.GraphqlOperation

/** Opens a new empty cart; the reply is its id. */
class CreateEmptyCartMutation : GraphqlOperation<CreateEmptyCartMutation.Data>(
    "CreateEmptyCart",
    "mutation CreateEmptyCart { createEmptyCart }",
    emptyMap(),
    { data -> Data(data["createEmptyCart"] as String?) },
), Mutation<CreateEmptyCartMutation.Data> {
    data class Data(val createEmptyCart: String?) : Mutation.Data
}
