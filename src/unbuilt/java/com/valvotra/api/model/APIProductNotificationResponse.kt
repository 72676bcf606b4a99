package com.valvotra.api.model

import ud0.k_2

/**
 * Response body; subscribed carries the server's answer on whether a subscription is now active.
 */
data class APIProductNotificationResponse(
    @k_2(name = "subscribed") val subscribed: Boolean,
)
