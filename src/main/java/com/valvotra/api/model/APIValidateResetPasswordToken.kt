/*
 * Moshi model carrying a customer id together with a password reset token.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIValidateResetPasswordToken(
    @Json(name = "customerId") val customerId: APICustomerId,
    @Json(name = "resetToken") val resetToken: APIResetToken
)
