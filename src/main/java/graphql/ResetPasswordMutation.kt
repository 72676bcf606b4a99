package graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional

/** Asks the shop to send a password reset to [username]; the reply says whether it was sent. */
class ResetPasswordMutation(val username: String) : GraphqlOperation<ResetPasswordMutation.Data>(
    "ResetPassword",
    "mutation ResetPassword(\$username: String!) { resetPassword(username: \$username) }",
    mapOf("username" to Optional.Present(username)),
    { data -> Data(data["resetPassword"] as Boolean?) },
), Mutation<ResetPasswordMutation.Data> {
    data class Data(val resetPassword: Boolean?) : Mutation.Data
}
