/*
 * Wraps one non-null String so a phone number has its own type.
 */
package com.valvotra.modivoapp.lib.storage.model.user

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbPhoneNumber(
    val value: String
) : DbSerializable
