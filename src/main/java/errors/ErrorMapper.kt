/*
 * Turns Retrofit HTTP failures into parsed API error models and form validation errors. Each
 * parser reads the failed response's error body as UTF-8 text and decodes it with a Moshi adapter
 * that is built on first use. The whole chain is wrapped in runCatching, so any of these yields
 * null instead of throwing: a non-HTTP exception, a status other than 400 where 400 is required, a
 * missing body, or malformed JSON.
 */
package errors

import app.form.validation.FormError
import app.form.validation.ValidationItem
import app.form.validation.ValidationTarget
import retrofit2.HttpException
import com.valvotra.api.model.APIBadRequestErrorResponse
import com.valvotra.api.model.APIFieldError
import com.valvotra.api.model.APIFormErrorResponse
import com.squareup.moshi.Types

/**
 * Adapters are wrapped in lazy, so the shared Moshi instance is asked for each adapter only when
 * the first error of that kind is parsed; callers read them through .value.
 */
val apiErrorSerializer = lazy { MoshiProvider.getMoshi().adapter(APIError::class.java) }

val formErrorResponseSerializer =
    lazy { MoshiProvider.getMoshi().adapter(APIFormErrorResponse::class.java) }

/**
 * A list needs an explicit parameterized type for List<APIFieldError>, because a plain class token
 * carries no element type at runtime.
 */
val apiErrorListSerializer = lazy {
    MoshiProvider.getMoshi()
        .adapter<List<APIFieldError>>(Types.newParameterizedType(List::class.java, APIFieldError::class.java))
}

val badRequestResponseSerializer =
    lazy { MoshiProvider.getMoshi().adapter(APIBadRequestErrorResponse::class.java) }

/**
 * peek() reads through a buffered view, so the bytes stay in the body's source for any later
 * reader; a null anywhere in the chain, such as no response or no error body, gives null.
 */
internal fun readErrorBody(exception: HttpException): String? {
    return exception.response()?.errorBody()?.source()?.peek()?.readUtf8()
}

/**
 * Because all() on an empty list is true, an entry is dropped only when keepAll is false and its
 * error list is empty. An entry holding only blank messages is kept, and it ends up with an empty
 * list because blanks are removed from every item.
 */
fun List<APIFieldError>.toFieldErrors(keepAll: Boolean): List<ValidationItem> {
    val filtered = filter { fieldError ->
        keepAll || fieldError.errors.isNotEmpty() || !fieldError.errors.all { it.isBlank() }
    }
    return filtered.map { fieldError ->
        ValidationItem(
            field = fieldError.field.toFieldName(),
            errors = fieldError.errors.filter { it.isNotBlank() },
            fieldExtraId = fieldError.fieldExtraId?.let { ValidationTarget(it.value) }
        )
    }
}

/**
 * Only a 400 response is parsed as a bad-request body; exceptions from reading or parsing are
 * absorbed into null.
 */
fun Throwable.toBadRequestResponse(): APIBadRequestErrorResponse? = runCatching {
    (this as? HttpException)
        ?.takeIf { it.code() == 400 }
        ?.let { readErrorBody(it) }
        ?.let { badRequestResponseSerializer.value.fromJson(it) }
}.getOrNull()

/**
 * The API error that an HTTP failure's body carries; null for any other failure and for an
 * unreadable or unparsable body.
 */
fun Throwable.toApiError(): APIError? = runCatching {
    (this as? HttpException)
        ?.let { readErrorBody(it) }
        ?.let { apiErrorSerializer.value.fromJson(it) }
}.getOrNull()

/**
 * Uses keepAll = false, so entries without messages are dropped, and a response with no non-blank
 * message yields null.
 */
fun Throwable.toFormError(): FormError? = toFormErrorResult(keepAll = false, this)

fun toFormErrorResult(keepAll: Boolean, throwable: Throwable): FormError? = runCatching {
    (throwable as? HttpException)
        ?.takeIf { it.code() == 400 }
        ?.let { readErrorBody(it) }
        ?.let { formErrorResponseSerializer.value.fromJson(it) }
        ?.let { response ->
            val errors = response.fieldErrors.toFieldErrors(keepAll)
        // With keepAll false, the result survives only if some item keeps a message. For example,
        // fields email [""] and name [] give just email with an empty list, so the result is null;
        // with keepAll true, the same body yields a FormError holding both items.
        FormError(response.title, response.message, errors)
                .takeIf { keepAll || errors.isNotEmpty() && errors.any { item -> item.errors.any(String::isNotBlank) } }
        }
}.getOrNull()
