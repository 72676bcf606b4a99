/*
 * Wraps one non-null String so a first name has its own type.
 */
package com.valvotra.modivoapp.lib.storage.model.user

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbFirstName(
    val value: String
) : DbSerializable
