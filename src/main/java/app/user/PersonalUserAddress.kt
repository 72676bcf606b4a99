/*
 * Pairs an address id and hash with the serializable address data.
 */
package app.user

import java.io.Serializable

data class PersonalUserAddress(val id: UserAddressId, val basicData: UserAddressData, val addressHash: AddressHash) : Serializable
