/*
 * Turns a 401 HTTP failure's unauthorized error body into a snackbar failure; other failures, a
 * missing body or one that fails to parse give null.
 */
package autherror

import com.valvotra.api.model.APIUnauthorizedErrorResponse
import errors.MoshiProvider
import errors.readErrorBody
import login2.SnackbarFailure
import retrofit2.HttpException

/**
 * Built on first use, then shared by all calls.
 */
val unauthorizedErrorAdapter = lazy { MoshiProvider.getMoshi().adapter(APIUnauthorizedErrorResponse::class.java) }

fun Throwable.toAuthError(): SnackbarFailure? {
    // A parse error is swallowed here, giving null.
    runCatching {
        (this as? HttpException)?.let { httpEx ->
            if (httpEx.code() == 401) {
                val errorBody = readErrorBody(httpEx)
                if (errorBody != null) {
                    unauthorizedErrorAdapter.value.fromJson(errorBody) as APIUnauthorizedErrorResponse?
                } else {
                    null
                }
            } else {
                null
            }
        }
    }.getOrNull()?.let {
        // A missing message becomes empty text.
        return SnackbarFailure(it.message ?: "", it.title)
    }
    return null
}
