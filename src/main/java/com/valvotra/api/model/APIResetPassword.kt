/*
 * Body completing a password reset, where the customer id and reset token accompany the new
 * password.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIResetPassword(
    @Json(name = "customerId")
    val customerId: APICustomerId,
    @Json(name = "resetToken")
    val resetToken: APIResetToken,
    @Json(name = "newPassword")
    val newPassword: APIPassword
)
