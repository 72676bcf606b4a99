/*
 * Turns a ProductDetailsEvent into a Firebase "product" event whose only parameter is click_name
 * set to details.
 */
package app.analytics.events

import analytics.event.ProductDetailsEvent
import app.json2.FirebaseEvent

data class FirebaseProductDetailsEvent private constructor(
    private val clickName: String
) : FirebaseEvent {
    /**
     * The source event is never read, so all instances compare equal.
     */
    constructor(event: ProductDetailsEvent) : this("details")

    override val eventName get() = "product"

    override val params get() = mapOf(
        "click_name" to "details"
    )


}
