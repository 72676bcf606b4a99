/*
 * Turns a ProductChooseSizeEvent into a Firebase "product" event whose only parameter is
 * click_name set to choose_size.
 */
package app.analytics.events

import analytics.event.ProductChooseSizeEvent
import app.json2.FirebaseEvent

data class FirebaseProductChooseSizeEvent private constructor(
    private val clickName: String
) : FirebaseEvent {
    /**
     * The source event is never read, so all instances compare equal.
     */
    constructor(event: ProductChooseSizeEvent) : this("choose_size")

    override val eventName get() = "product"

    override val params get() = mapOf(
        "click_name" to "choose_size"
    )


}
