/*
 * Wraps an app address id's value in the API's id type.
 */
package addressmapping

import app.user.UserAddressId
import com.valvotra.api.model.APIUserAddressId

fun UserAddressId.toApiUserAddressId(): APIUserAddressId = APIUserAddressId(value)
