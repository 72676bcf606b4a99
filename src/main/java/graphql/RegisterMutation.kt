/*
 * Builds the sign-up mutation, always sending all four fields as present variables, and reads the
 * reply's register field as a Boolean.
 */
package graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional

/** Creates a customer account. */
class RegisterMutation(val email: String, val password: String, val firstName: String, val lastName: String) :
    GraphqlOperation<RegisterMutation.Data>(
        "Register",
        "mutation Register(\$email: String!, \$password: String!, \$firstName: String!, \$lastName: String!) " +
            "{ register(email: \$email, password: \$password, firstName: \$firstName, lastName: \$lastName) }",
        mapOf(
            "email" to Optional.Present(email), "password" to Optional.Present(password),
            "firstName" to Optional.Present(firstName), "lastName" to Optional.Present(lastName),
        ),
        { data -> Data(data["register"] as Boolean?) },
    ), Mutation<RegisterMutation.Data> {
    // Null when the reply has no register value or it is JSON null.
    data class Data(val register: Boolean?) : Mutation.Data
}
