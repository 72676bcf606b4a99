/*
 * Converts the signed-in User to its SQLUserItem row and back, which is how UserCache saves and
 * loads it. The row id is always 1. Addresses and club data go into text columns as JSON through
 * the given Moshi, so reading needs the same adapters that writing used. On reading, an address
 * counts as a company one when its JSON has a vatId key.
 */
package app.data.repository

import app.jalreno.ClubStatus
import app.jalreno.MembershipDetails
import app.market.SQLUserItem
import app.user.AddressHash
import app.user.AddressResult
import app.user.Company
import app.user.CompanyUserAddress
import app.user.Email
import app.user.FirstName
import app.user.LastName
import app.user.Personal
import app.user.PersonalUserAddress
import app.user.PhoneNumber
import app.user.User
import app.user.UserAddressData
import app.user.UserAddressId
import app.user.UserId
import com.squareup.moshi.Moshi
import com.valvotra.modivoapp.lib.storage.model.jalreNo.DbJalreNoData
import com.valvotra.modivoapp.lib.storage.model.user.DbPhoneNumber
import com.valvotra.modivoapp.lib.storage.model.user.DbUserAddress.DbCompanyAddress
import com.valvotra.modivoapp.lib.storage.model.user.DbUserAddress.DbPersonalAddress
import com.valvotra.modivoapp.lib.storage.model.user.DbUserAddressData
import com.valvotra.modivoapp.lib.storage.model.user.DbUserAddressId

/**
 * The user row of SQLUserItem: the addresses and the club data are stored as JSON of their Db
 * models; an address with a `vatId` is a company one.
 */
internal fun User.toSQLUserItem(moshi: Moshi): SQLUserItem = SQLUserItem(
    1, id.value, email, firstName?.value, lastName?.value,
    moshi.adapter(List::class.java).toJson(addresses.map { address ->
        when (address) {
            is Personal -> address.value.run {
                // Each address becomes a JSON value tree rather than a string, so the outer List
                // adapter writes a single JSON array of objects.
                moshi.adapter(DbPersonalAddress::class.java)
                    .toJsonValue(DbPersonalAddress(DbUserAddressId(id.value), basicData.toDb(), addressHash.value))
            }
            is Company -> address.value.run {
                // Company addresses also carry companyName and vatId, and toUser picks the company
                // type by checking for a vatId key.
                moshi.adapter(DbCompanyAddress::class.java).toJsonValue(
                    DbCompanyAddress(DbUserAddressId(id.value), basicData.toDb(), addressHash.value, companyName, vatId)
                )
            }
        }
    }),
    defaultBillingAddressId?.value, defaultDeliveryAddressId?.value, if (dataValid) 1 else 0, loyaltyCardNumber,
    clubData?.let { moshi.adapter(DbJalreNoData::class.java).toJson(DbJalreNoData(it.clubId, it.email?.value, it.type.name, it.hasPhoneNumber)) },
)

/**
 * Reverses toSQLUserItem. A non-zero dataValid reads as true, and club data whose type is not a
 * ClubStatus name makes valueOf throw.
 */
internal fun SQLUserItem.toUser(moshi: Moshi): User = User(
    UserId(userId), email, firstName?.let(::FirstName), lastName?.let(::LastName),
    moshi.adapter(List::class.java).fromJson(addresses).orEmpty().map { json ->
        if ((json as Map<*, *>).containsKey("vatId")) {
            // Turns the already parsed map back into the Db model; the !! throws if the adapter
            // returns null.
            moshi.adapter(DbCompanyAddress::class.java).fromJsonValue(json)!!.run {
                Company(CompanyUserAddress(UserAddressId(id.value), basicData.toUserAddressData(), companyName, vatId, AddressHash(addressHash)))
            }
        } else {
            moshi.adapter(DbPersonalAddress::class.java).fromJsonValue(json)!!.run {
                Personal(PersonalUserAddress(UserAddressId(id.value), basicData.toUserAddressData(), AddressHash(addressHash)))
            }
        } as AddressResult
    },
    defaultDeliveryAddressId?.let(::UserAddressId), defaultBillingAddressId?.let(::UserAddressId), dataValid != 0L,
    loyaltyCardNumber,
    clubData?.let { moshi.adapter(DbJalreNoData::class.java).fromJson(it) }?.let { data ->
        MembershipDetails(data.id, data.email?.let(::Email), ClubStatus.valueOf(data.type), data.hasPhoneNumber)
    },
)

/**
 * Wraps the phone number in DbPhoneNumber and copies every other field positionally, so this
 * mapping and the one below must keep the same argument order.
 */
private fun UserAddressData.toDb() = DbUserAddressData(
    firstName, lastName, DbPhoneNumber(phoneNumber.value), street, buildingNumber, localNumber, postCode, city, country,
)

/**
 * A stored address with no phone number reads back as a PhoneNumber with empty text, not as null.
 */
private fun DbUserAddressData.toUserAddressData() = UserAddressData(
    firstName, lastName, PhoneNumber(phoneNumber?.value.orEmpty()), street, buildingNumber, localNumber, postCode, city, country,
)
