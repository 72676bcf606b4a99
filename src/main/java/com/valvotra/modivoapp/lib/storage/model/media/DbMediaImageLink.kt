/*
 * Image link with a required url and type and an optional visual content type.
 */
package com.valvotra.modivoapp.lib.storage.model.media

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbMediaImageLink(
    val url: String,
    val type: String,
    val visualContentType: String?
) : DbSerializable
