/*
 * Holds two boolean flags, one per dialog kind, for a thank-you page.
 */
package com.valvotra.modivoapp.lib.storage.model.market

import com.valvotra.modivoapp.lib.storage.model.serializable.DbSerializable

data class DbDialogsConfig(
    val rateAppThankYouPage: Boolean,
    val enableNotificationsThankYouPage: Boolean
) : DbSerializable
