/*
 * Pairs a link type label with its URL, both as strings.
 */
package com.valvotra.modivoapp.lib.storage.model.market

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbMarketLink(
    val linkType: String,
    val url: String
) : DbSerializable
