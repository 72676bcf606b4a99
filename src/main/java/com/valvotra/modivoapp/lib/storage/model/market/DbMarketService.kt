/*
 * Pairs a service name string with a boolean status flag.
 */
package com.valvotra.modivoapp.lib.storage.model.market

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbMarketService(
    val service: String,
    val status: Boolean
) : DbSerializable
