/*
 * Models a user address as an open base holding an id, basic data and a nullable hash, with
 * personal and company data subclasses.
 */
package com.valvotra.modivoapp.lib.storage.model.user

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

open class DbUserAddress(
    open val id: DbUserAddressId,
    open val basicData: DbUserAddressData,
    open val addressHash: String?,
) : DbSerializable {

    data class DbPersonalAddress(
        override val id: DbUserAddressId,
        override val basicData: DbUserAddressData,
        override val addressHash: String,
    ) : DbUserAddress(id, basicData, addressHash)

    /**
     * Adds an optional company name and a required vatId; both subclasses narrow addressHash to
     * non-null.
     */
    data class DbCompanyAddress(
        override val id: DbUserAddressId,
        override val basicData: DbUserAddressData,
        override val addressHash: String,
        val companyName: String?,
        val vatId: String,
    ) : DbUserAddress(id, basicData, addressHash)
}
