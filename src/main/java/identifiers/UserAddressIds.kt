/*
 * Wraps the API's address id value in the app's own id type.
 */
package identifiers

import app.user.UserAddressId
import com.valvotra.api.model.APIUserAddressId

fun APIUserAddressId.toUserAddressId(): UserAddressId = UserAddressId(value)
