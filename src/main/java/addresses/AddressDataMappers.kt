package addresses

import app.user.PhoneNumber
import app.user.UserAddressData
import com.valvotra.api.model.APIPhoneNumber
import com.valvotra.api.model.APIUserAddressData
import com.valvotra.api.model.APIUserAddressDataV2

/** The create/update request's address data; the country is not part of the request. */
fun UserAddressData.toBasicData(): APIUserAddressDataV2 = APIUserAddressDataV2(
    firstName = firstName,
    lastName = lastName,
    phoneNumber = APIPhoneNumber(phoneNumber.value),
    street = street,
    buildingNumber = buildingNumber,
    localNumber = localNumber,
    postCode = postCode,
    city = city,
)

/** An address without a phone number cannot stand as the app's address data, so it maps to null. */
fun APIUserAddressData.toUserAddressData(): UserAddressData? {
    val phone = phoneNumber ?: return null
    return UserAddressData(
        firstName = firstName,
        lastName = lastName,
        phoneNumber = PhoneNumber(phone.value),
        street = street,
        buildingNumber = buildingNumber,
        localNumber = localNumber,
        postCode = postCode,
        city = city,
        country = country,
    )
}
