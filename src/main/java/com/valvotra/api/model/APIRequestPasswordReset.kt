/*
 * Password reset request body, carrying only the account email.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIRequestPasswordReset(
    @Json(name = "email")
    val email: APIEmail
)
