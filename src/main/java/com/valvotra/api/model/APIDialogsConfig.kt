/*
 * Per-platform flags for whether the rate-app and enable-notifications dialogs show a thank-you
 * page; all four are non-nullable booleans.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIDialogsConfig (
    @Json(name = "iosRateAppThankYouPage")
    val iosRateAppThankYouPage: Boolean,

    @Json(name = "androidRateAppThankYouPage")
    val androidRateAppThankYouPage: Boolean,

    @Json(name = "iosEnableNotificationsThankYouPage")
    val iosEnableNotificationsThankYouPage: Boolean,

    @Json(name = "androidEnableNotificationsThankYouPage")
    val androidEnableNotificationsThankYouPage: Boolean
)
