package graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional

/** Signs the customer in with [username] and [password]; the reply carries the customer's token. */
class LoginMutation(val username: String, val password: String) : GraphqlOperation<LoginMutation.Data>(
    "Login",
    "mutation Login(\$username: String!, \$password: String!) { login(username: \$username, password: \$password) { token } }",
    mapOf("username" to Optional.Present(username), "password" to Optional.Present(password)),
    { data -> Data(data.obj("login")?.let { Login(it["token"] as String?) }) },
), Mutation<LoginMutation.Data> {
    data class Data(val login: Login?) : Mutation.Data
    data class Login(val token: String?)
}
