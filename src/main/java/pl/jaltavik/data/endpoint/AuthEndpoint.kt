/*
 * Wraps the auth GraphQL mutations: each method builds a mutation on the injected ApolloClient,
 * runs it through callApi, then either takes one field from the returned data or discards it.
 */
package pl.jaltavik.data.endpoint

import graphql.LoginMutation
import graphql.LogoutMutation
import graphql.RegisterMutation
import graphql.ResetPasswordConfirmMutation
import graphql.ResetPasswordMutation
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.data.apollo.callApi
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.http.HttpHeader

class AuthEndpoint(private val apollo: ApolloClient) {

    // Returns the auth token; a response without one is treated as empty.
    suspend fun login(
        username: String,
        password: String
    ): String = callApi { apollo.mutation(LoginMutation(username, password)).execute() }.let {
        it.login?.token ?: throw EmptyResponseException()
    }

    suspend fun logout(
        token: String
    ): Unit {
        // The token is sent as a standard bearer Authorization header.
        val header = HttpHeader("Authorization", "Bearer $token")
        // The header is added to this call only, so other requests on the same client go without
        // it; the response data is ignored.
        return callApi { apollo.mutation(LogoutMutation()).apply { addHttpHeader(header.name, header.value) }.execute() }.let {

        }
    }

    suspend fun register(
        email: String,
        password: String,
        firstName: String,
        lastName: String
    ): Unit = callApi { apollo.mutation(RegisterMutation(email, password, firstName, lastName)).execute() }.let {

    }

    suspend fun resetPassword(
        username: String
    ): Boolean = callApi { apollo.mutation(ResetPasswordMutation(username)).execute() }.let {
        // A null flag is treated as an empty response rather than as false.
        it.resetPassword ?: throw EmptyResponseException()
    }

    /**
     * Overloads the public resetPassword by parameter list and sends the confirm mutation,
     * returning nothing from the response.
     */
    private suspend fun resetPassword(
        email: String,
        password: String
    ): Unit = callApi { apollo.mutation(ResetPasswordConfirmMutation(email, password)).execute() }.let {

    }

}
