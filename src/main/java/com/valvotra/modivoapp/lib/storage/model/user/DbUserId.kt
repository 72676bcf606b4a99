/*
 * Wraps a user identifier string in a DbSerializable type that is internal, so only this module
 * can use it.
 */
package com.valvotra.modivoapp.lib.storage.model.user

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

internal data class DbUserId(val value: String): DbSerializable
