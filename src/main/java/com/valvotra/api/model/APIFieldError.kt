/*
 * Moshi model that binds error messages to one APIFieldName, with an optional extra id that
 * narrows it.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIFieldError(
    @Json(name = "field")
    val field: APIFieldName,
    @Json(name = "fieldExtraId")
    val fieldExtraId: APIFieldErrorExtraId?,
    @Json(name = "errors")
    val errors: List<String>
)
