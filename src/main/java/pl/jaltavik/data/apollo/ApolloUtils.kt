/*
 * Wraps Apollo GraphQL calls so that callers get either the response data or one of the app's
 * exceptions. callApi and callApiFavorites run the call, rethrow any transport exception, turn
 * GraphQL errors into an exception through toException, and wrap Apollo HTTP and network failures.
 * callApiHandleCartErrors sits above them and reacts to NO_SUCH_ENTITY errors.
 */
package pl.jaltavik.data.apollo

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import favorites.FavoritesErrorInfo
import pl.jaltavik.base.common.core.exception.EndpointError
import pl.jaltavik.base.common.core.exception.EndpointException
import pl.jaltavik.base.common.core.exception.NetworkException
import pl.jaltavik.base.common.core.exception.UnauthorizedException

suspend fun <T : Operation.Data> callApi(block: suspend () -> ApolloResponse<T>): T {
    return try {
        val response = block()
        // This throw happens inside the try, so an ApolloHttpException or ApolloNetworkException
        // carried on the response is still wrapped by the catches below.
        response.exception?.let { throw it }
        if (response.hasErrors()) {
            throw response.toException()
        }
        response.data ?: throw EndpointException(
            exception = NullPointerException("Response contain no data")
        )
    } catch (httpError: ApolloHttpException) {
        throw ApolloHttpEndpointException(httpError)
    } catch (networkError: ApolloNetworkException) {
        throw NetworkException(networkError)
    }
}

/**
 * Same as callApi, except that GraphQL errors are checked first and then the favorites error info
 * is checked through unwrapResponse.
 */
suspend fun <T : Operation.Data> callApiFavorites(block: suspend () -> Pair<ApolloResponse<T>, FavoritesErrorInfo?>): T {
    return try {
        val (response, meta) = block()
        response.exception?.let { throw it }
        if (response.hasErrors()) {
            throw response.toException()
        }
        response.unwrapResponse(meta)
    } catch (httpError: ApolloHttpException) {
        throw ApolloHttpEndpointException(httpError)
    } catch (networkError: ApolloNetworkException) {
        throw NetworkException(networkError)
    }
}

// On a NO_SUCH_ENTITY error, runs onError (unless every message mentions SKU) and then
// either calls block again or rethrows.
suspend fun <T> callApiHandleCartErrors(
    rethrowOnError: Boolean,
    block: suspend () -> T,
    onError: suspend () -> Unit
): T {
    return try {
        block()
    } catch (e: ApolloEndpointException) {
        // Any other endpoint errors pass through untouched.
        if (e.errors.none { it.code == "NO_SUCH_ENTITY" }) {
            throw e
        }
        when {
            // onError runs if at least one message lacks "SKU", ignoring case. For example, the
            // messages "Cart not found" and "sku X missing" trigger it because of the first
            // message.
            e.errors.any { !it.message.contains("SKU", ignoreCase = true) } -> onError()
        }
        if (rethrowOnError) {
            // The second call is outside the try, so anything it throws reaches the caller.
            block()
        } else {
            throw e
        }
    }
}

/**
 * Each error's "code" extension becomes the EndpointError code, or "" if it is absent. If any
 * mapped code is FORBIDDEN, the result is an UnauthorizedException instead.
 */
fun <T : Operation.Data> ApolloResponse<T>.toException(): Exception =
    ApolloEndpointException(
        errors.orEmpty().mapTo(ArrayList()) { EndpointError(it.extensions?.get("code")?.toString().orEmpty(), it.message) },
        exception,
        0,
    ).run {
        if (errors.any { it.code == "FORBIDDEN" })
            UnauthorizedException(errors, this)
        else this
    }

@Throws(EndpointException::class)
fun <T : Operation.Data> ApolloResponse<T>.unwrapResponse(meta: FavoritesErrorInfo?): T {
    // A reported error wins even when data is present. Each message becomes an error with an empty
    // code, and a null message becomes "".
    if (meta?.hasError == true) {
        val errorMessages = meta.messages.orEmpty().map { EndpointError("", it.orEmpty()) }
        throw EndpointException(
            errors = errorMessages,
            exception = NullPointerException("There was anb error while connecting to endpoint")
        )
    }
    return data ?: throw EndpointException(exception = NullPointerException("Response contain no data"))
}
