package checkout2

import app.user.UserAddressData
import address.AddressSource

/**
 * Private-person address holding only the basic address data.
 */
data class Personal(
    val basicData: UserAddressData,
) : AddressSource()
