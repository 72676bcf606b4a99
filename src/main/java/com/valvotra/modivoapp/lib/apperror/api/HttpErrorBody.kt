/*
 * Moshi model for an HTTP error body's optional title and message.
 */
package com.valvotra.modivoapp.lib.apperror.api

import com.squareup.moshi.Json

internal data class HttpErrorBody(
    @Json(name = "title") val title: String?,
    @Json(name = "message") val message: String?
)
