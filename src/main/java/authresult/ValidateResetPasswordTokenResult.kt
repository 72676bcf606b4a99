package authresult

/** Whether the emailed password reset token is still accepted by the API. */
enum class ValidateResetPasswordTokenResult {
    VALID,
    INVALID,
}
