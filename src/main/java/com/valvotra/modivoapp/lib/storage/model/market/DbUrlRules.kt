/*
 * Groups two DbUrlRegex patterns: one for allowed URLs, one for URLs requiring authentication.
 */
package com.valvotra.modivoapp.lib.storage.model.market

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbUrlRules(
    val allowUrlRegex: DbUrlRegex,
    val requiresAuthRegex: DbUrlRegex
) : DbSerializable
