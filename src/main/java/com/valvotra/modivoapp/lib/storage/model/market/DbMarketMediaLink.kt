/*
 * Same shape as DbMarketLink: a string link type and a URL.
 */
package com.valvotra.modivoapp.lib.storage.model.market

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbMarketMediaLink(
    val linkType: String,
    val url: String
) : DbSerializable
