/*
 * Company address source: shared address data, an optional company name and a required VAT id.
 */
package checkout2

import app.user.UserAddressData

data class Company(
    val basicData: UserAddressData,
    val companyName: String?,
    val vatId: String,
) : AddressSource()
