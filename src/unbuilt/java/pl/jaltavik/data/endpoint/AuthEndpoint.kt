package pl.jaltavik.data.endpoint

import graphql.LoginMutation
import graphql.LogoutMutation
import graphql.RegisterMutation
import graphql.ResetPasswordConfirmMutation
import graphql.ResetPasswordMutation
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.data.apollo.callApi
import v5.b_2
import x5.e_2

/**
 * Wraps auth GraphQL mutations; every call goes through callApi, and a null field in the result is
 * turned into EmptyResponseException.
 */
class AuthEndpoint(private val apollo: b_2) {

    // Returns the auth token; a response without one is treated as empty.
    suspend fun login(
        username: String,
        password: String
    ): String = callApi { apollo.a(LoginMutation(username, password)).c() }.let {
        it.login?.token ?: throw EmptyResponseException()
    }

    suspend fun logout(
        token: String
    ): Unit {
        // The token is sent only as a Bearer Authorization header on this request.
        val header = e_2("Authorization", "Bearer $token")
        return callApi { apollo.a(LogoutMutation()).apply { b(header.a, header.b) }.c() }.let {

        }
    }

    suspend fun register(
        email: String,
        password: String,
        firstName: String,
        lastName: String
    ): Unit = callApi { apollo.a(RegisterMutation(email, password, firstName, lastName)).c() }.let {

    }

    suspend fun resetPassword(
        username: String
    ): Boolean = callApi { apollo.a(ResetPasswordMutation(username)).c() }.let {
        // A null resetPassword field is an error, so false is returned only when the server says
        // false.
        it.resetPassword ?: throw EmptyResponseException()
    }

    /**
     * Private overload: differs from the public one by taking email and password and returning
     * nothing.
     */
    private suspend fun resetPassword(
        email: String,
        password: String
    ): Unit = callApi { apollo.a(ResetPasswordConfirmMutation(email, password)).c() }.let {

    }

}
