/*
 * Wraps a single string value as a DbSerializable storage model.
 */
package com.valvotra.modivoapp.lib.storage.model.market

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbIxleraApiKey(
    val value: String
) : DbSerializable
