/*
 * Address source for a private person, holding only the shared address data.
 */
package checkout2

import app.user.UserAddressData

data class Personal(
    val basicData: UserAddressData,
) : AddressSource()
