/*
 * User profile with defaults for every field, so User() needs no arguments; complete and
 * incomplete addresses sit in separate lists, and the default delivery and billing ids are
 * nullable Ints.
 */
package pl.jaltavik.base.common.core.model

import pl.jaltavik.lib.domain.model.address.Address
import pl.jaltavik.lib.domain.model.address.IncompleteAddress

data class User(
    val uuid: String = "",
    val email: String = "",
    val firstName: String? = null,
    val lastName: String? = null,
    val addresses: List<Address> = emptyList(),
    val incompleteAddresses: List<IncompleteAddress> = emptyList(),
    val defaultDeliveryAddressId: Int? = null,
    val defaultBillingAddressId: Int? = null
)
