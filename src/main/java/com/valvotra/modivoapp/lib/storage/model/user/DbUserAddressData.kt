/*
 * Immutable value holding a stored user's address fields; phone number and local number may be
 * null, and every other field is required.
 */
package com.valvotra.modivoapp.lib.storage.model.user

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbUserAddressData(
    val firstName: String,
    val lastName: String,
    val phoneNumber: DbPhoneNumber?,
    val street: String,
    val buildingNumber: String,
    val localNumber: String?,
    val postCode: String,
    val city: String,
    val country: String
): DbSerializable
