/*
 * Holds an id and a type as non-null strings in a DbSerializable data class.
 */
package com.valvotra.modivoapp.lib.storage.model.category

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbClientCategory(
    val id: String,
    val type: String
) : DbSerializable
