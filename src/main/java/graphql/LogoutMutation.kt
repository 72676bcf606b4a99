package graphql

import com.apollographql.apollo.api.Mutation

/** Revokes the token the request is sent with. */
class LogoutMutation : GraphqlOperation<LogoutMutation.Data>(
    "Logout",
    "mutation Logout { logout }",
    emptyMap(),
    { data -> Data(data["logout"] as Boolean?) },
), Mutation<LogoutMutation.Data> {
    data class Data(val logout: Boolean?) : Mutation.Data
}
