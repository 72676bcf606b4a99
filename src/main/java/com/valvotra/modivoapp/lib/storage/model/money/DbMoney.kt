/*
 * Pairs an amount stored as a String with a currency String.
 */
package com.valvotra.modivoapp.lib.storage.model.money

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbMoney(
    val value: String,
    val currency: String
) : DbSerializable
