package pl.jaltavik.data.apollo

import e6.b_2
import e6.c_2
import favorites.FavoritesErrorInfo
import pl.jaltavik.base.common.core.exception.EndpointError
import pl.jaltavik.base.common.core.exception.EndpointException
import pl.jaltavik.base.common.core.exception.NetworkException
import pl.jaltavik.base.common.core.exception.UnauthorizedException
import w5.d_2
import w5.u_2

suspend fun <T : u_2.a_2> callApi(block: suspend () -> d_2<T>): T {
    return try {
        val response = block()
        if (response.a()) {
            throw response.toException()
        }
        response.c ?: throw EndpointException(
            cause = NullPointerException("Response contain no data")
        )
    } catch (httpError: b_2) {
        throw ApolloHttpEndpointException(httpError)
    } catch (networkError: c_2) {
        throw NetworkException(networkError)
    }
}

suspend fun <T : u_2.a_2> callApiFavorites(block: suspend () -> Pair<d_2<T>, FavoritesErrorInfo>): T {
    return try {
        val (response, meta) = block()
        if (response.a()) {
            throw response.toException()
        }
        response.unwrapResponse(meta)
    } catch (httpError: b_2) {
        throw ApolloHttpEndpointException(httpError)
    } catch (networkError: c_2) {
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
        // Errors other than NO_SUCH_ENTITY pass through untouched and skip onError.
        if (e.errors.none { it.code == "NO_SUCH_ENTITY" }) {
            throw e
        }
        when {
            // onError is skipped only when every error message mentions SKU, ignoring case.
            e.errors.any { !it.message.contains("SKU", ignoreCase = true) } -> onError()
        }
        // When the flag is true, block runs once more, and a second failure propagates out
        // uncaught.
        if (rethrowOnError) {
            block()
        } else {
            throw e
        }
    }
}

fun <T : u_2.a_2> d_2<T>.toException(): Exception =
    ApolloEndpointException(this@toException).run {
        // A FORBIDDEN code anywhere in the errors turns the failure into UnauthorizedException.
        if (errors.any { it.code == "FORBIDDEN" })
            UnauthorizedException(errors, this)
        else this
    }

@Throws(EndpointException::class)
fun <T : u_2.a_2> d_2<T>.unwrapResponse(meta: FavoritesErrorInfo?): T {
    // Favorites metadata can report an error even when the response has no errors; the message
    // list is turned into endpoint errors.
    if (meta?.hasError == true) {
        val errorMessages = meta.messages.orEmpty().map { EndpointError("", it.orEmpty()) }
        throw EndpointException(
            errors = errorMessages,
            cause = NullPointerException("There was anb error while connecting to endpoint")
        )
    }
    // A response with neither errors nor data still fails, as an EndpointException.
    return c ?: throw EndpointException(cause = NullPointerException("Response contain no data"))
}
