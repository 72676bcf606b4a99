package app.notification

import com.valvotra.api.model.APIProductNotificationResponse

/**
 * Whether the stock alert is now set up.
 */
data class ProductNotificationResponse(val subscribed: Boolean)

fun APIProductNotificationResponse.toProductNotificationResponse(): ProductNotificationResponse =
    ProductNotificationResponse(subscribed)
