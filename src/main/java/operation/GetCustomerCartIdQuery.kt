/*
 * Fetches only the id of the signed-in customer's cart.
 */
package operation

import com.apollographql.apollo.api.Query
import graphql.GraphqlOperation
import graphql.obj

/** The id of the signed-in customer's cart. */
class GetCustomerCartIdQuery : GraphqlOperation<GetCustomerCartIdQuery.Data>(
    "GetCustomerCartId",
    "query GetCustomerCartId { customerCart { id } }",
    emptyMap(),
    { data -> Data(CustomerCart(data.obj("customerCart")!!["id"] as String)) },
), Query<GetCustomerCartIdQuery.Data> {
    // Not nullable: the parser uses !! and a cast to String, so a reply without customerCart or
    // its id throws instead of giving null.
    data class Data(val customerCart: CustomerCart) : Query.Data
    data class CustomerCart(val id: String)
}
