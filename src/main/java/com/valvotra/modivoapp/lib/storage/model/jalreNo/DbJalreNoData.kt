/*
 * Holds an optional id, email and phone-number flag, plus a required non-null type.
 */
package com.valvotra.modivoapp.lib.storage.model.jalreNo

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbJalreNoData(
    val id: String?,
    val email: String?,
    val type: String,
    val hasPhoneNumber: Boolean?,
) : DbSerializable
