package mapping

import fragment.CustomerAddressFragment
import fragment.CustomerFragment
import pl.jaltavik.base.common.core.model.User
import pl.jaltavik.lib.domain.model.address.Address
import pl.jaltavik.lib.domain.model.address.AddressType
import pl.jaltavik.lib.domain.model.address.ContactInfo
import pl.jaltavik.lib.domain.model.address.Country
import pl.jaltavik.lib.domain.model.address.CountryCode
import pl.jaltavik.lib.domain.model.address.IncompleteAddress
import pl.jaltavik.lib.domain.model.address.Location

/**
 * The customer with the saved addresses split: an address that misses a detail the shop needs
 * (street, house number, post code, city, country or phone) is one of the incomplete ones, unless it
 * is inactive (`UserRepositoryImpl.getAddresses` leaves the inactive complete ones out too).
 */
fun CustomerFragment.map(): User {
    val (complete, incomplete) = addresses.orEmpty().filterNotNull().partition { it.isComplete() }
    return User(
        uuid = uuid.orEmpty(),
        email = email.orEmpty(),
        firstName = firstName,
        lastName = lastName,
        addresses = complete.map { it.map() },
        incompleteAddresses = incomplete.filter { it.isActive != false }.map { address ->
            IncompleteAddress(address.id, address.contactInfo(), address.location(), address.type(), address.isDefaultShipping, address.isDefaultBilling)
        },
        defaultDeliveryAddressId = defaultShippingAddressId,
        defaultBillingAddressId = defaultBillingAddressId,
    )
}

/** A missing detail reads as empty; an address not marked inactive is active. */
fun CustomerAddressFragment.map() = Address(
    id = id,
    isActive = isActive != false,
    contactInfo = contactInfo(),
    location = location(),
    type = type(),
    isDefaultShipping = isDefaultShipping == true,
    isDefaultBilling = isDefaultBilling == true,
)

private fun CustomerAddressFragment.isComplete() =
    listOf(street?.firstOrNull(), houseNumber, postCode, city, countryCode, phoneNumber).none { it.isNullOrBlank() }

private fun CustomerAddressFragment.contactInfo() =
    ContactInfo(phoneNumber.orEmpty(), companyName, taxpayerId, firstName, lastName)

private fun CustomerAddressFragment.location() = Location(
    street?.firstOrNull().orEmpty(), houseNumber.orEmpty(), postCode.orEmpty(), city.orEmpty(),
    Country(countryCode = countryCode?.let(::CountryCode)),
)

private fun CustomerAddressFragment.type() = AddressType.entries.find { it.code == addressTypeId } ?: AddressType.PRIVATE
