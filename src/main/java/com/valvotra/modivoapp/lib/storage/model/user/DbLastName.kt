/*
 * Wraps one non-null String so a last name has its own type.
 */
package com.valvotra.modivoapp.lib.storage.model.user

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbLastName(
    val value: String
) : DbSerializable
