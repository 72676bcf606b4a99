/*
 * Defines the newsletter sign-up as a GraphQL operation: the email is its one required variable,
 * and the parser reads the subscribeNewsletter object and its status string into Data.
 */
package newsletter

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import graphql.GraphqlOperation
import graphql.obj

/** Signs the email up for the newsletter; the reply holds the subscription's status by name. */
class SubscribeNewsletterMutation(val email: String) : GraphqlOperation<SubscribeNewsletterMutation.Data>(
    "SubscribeNewsletter",
    "mutation SubscribeNewsletter(\$email: String!) { subscribeNewsletter(email: \$email) { status } }",
    mapOf("email" to Optional.Present(email)),
    { data -> Data(data.obj("subscribeNewsletter")?.let { SubscribeNewsletter((it["status"] as String?)?.let(::Status)) }) },
), Mutation<SubscribeNewsletterMutation.Data> {
    // Null when the reply has no subscribeNewsletter object.
    data class Data(val subscribeNewsletter: SubscribeNewsletter?) : Mutation.Data
    // Null when the reply's status is missing or null.
    data class SubscribeNewsletter(val status: Status?)
    data class Status(val name: String)
}
