/*
 * Wraps an address identifier string in its own DbSerializable type, so it is not mixed up with
 * plain strings.
 */
package com.valvotra.modivoapp.lib.storage.model.user

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbUserAddressId(val value: String): DbSerializable
