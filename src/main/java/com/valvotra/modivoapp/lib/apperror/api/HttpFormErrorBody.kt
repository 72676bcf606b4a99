/*
 * Moshi model for a form error response: an optional title plus a list of error messages for each
 * field.
 */
package com.valvotra.modivoapp.lib.apperror.api

import com.squareup.moshi.Json

internal data class HttpFormErrorBody(
    @Json(name = "title") val title: String?,
    @Json(name = "fieldErrors") val fieldErrors: List<FieldError>
) {
    data class FieldError(@Json(name = "errors") val errors: List<String>)
}
