/*
 * Holds version and versionName as two non-null strings in a DbSerializable data class.
 */
package com.valvotra.modivoapp.lib.storage.model.config

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbAppVersion(
    val version: String,
    val versionName: String
) : DbSerializable
