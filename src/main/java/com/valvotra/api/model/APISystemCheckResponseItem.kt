/*
 * One system check result; name and status are nullable, so a JSON null is accepted for either.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APISystemCheckResponseItem(
    @Json(name = "name")
    val name: String?,
    @Json(name = "status")
    val status: APISystemCheckStatus?
)
