/*
 * Wraps one string, which DbUrlRules uses as a URL pattern.
 */
package com.valvotra.modivoapp.lib.storage.model.market

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbUrlRegex(
    val value: String
) : DbSerializable
