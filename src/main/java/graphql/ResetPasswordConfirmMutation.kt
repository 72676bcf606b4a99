/*
 * Builds the mutation that sets a new password for an email, sending both as present variables and
 * reading the reply's resetPasswordConfirm field as a Boolean.
 */
package graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional

/** Sets a new [password] for [email] after a reset. */
class ResetPasswordConfirmMutation(val email: String, val password: String) : GraphqlOperation<ResetPasswordConfirmMutation.Data>(
    "ResetPasswordConfirm",
    "mutation ResetPasswordConfirm(\$email: String!, \$password: String!) { resetPasswordConfirm(email: \$email, password: \$password) }",
    mapOf("email" to Optional.Present(email), "password" to Optional.Present(password)),
    { data -> Data(data["resetPasswordConfirm"] as Boolean?) },
), Mutation<ResetPasswordConfirmMutation.Data> {
    // Null when the reply lacks the field.
    data class Data(val resetPasswordConfirm: Boolean?) : Mutation.Data
}
