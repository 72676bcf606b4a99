/*
 * Pairs a currency with its rate, both kept as plain strings.
 */
package com.valvotra.modivoapp.lib.storage.model.market

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbAdoptedCurrency(
    val rate: String,
    val currency: String
) : DbSerializable
