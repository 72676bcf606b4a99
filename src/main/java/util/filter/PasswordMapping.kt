/*
 * Wraps a password's value, unchanged, in the API's password type.
 */
package util.filter

import app.user.Password
import com.valvotra.api.model.APIPassword

fun Password.toApiPassword(): APIPassword = APIPassword(value)
