package app.loginerror

import app.form.validation.FieldName.PASSWORD
import autherror.toAuthError
import errors.toFormError
import login2.LoginFailure
import login2.PasswordFormFailure

/**
 * A login's failure as its screen shows it: rejected credentials (401) as a snackbar, a password
 * field error (400) as that field's first message; null for any other error.
 */
fun Throwable.toLoginFailure(): LoginFailure? = toAuthError() ?: toFormError()?.fieldErrors
    ?.find { it.field == PASSWORD }?.errors?.firstOrNull()?.let(::PasswordFormFailure)
