package payments

import payload2.Payload

/**
 * Payment view data.
 *
 * @param category Payments view category.
 * @param isAvailable Flag providing information whether the payments view is available on the page or not.
 * @param isLoaded Flag providing information whether the payments view is loaded as expected or not.
 * @param deprecated Flag providing information whether the payment view is deprecated or not.
 * @param instanceId Payments view component instance unique id.
 * @param windowClassName Payments view window class name.
 */
data class PaymentViewPayload(
    val category: String?,
    val isAvailable: Boolean?,
    val isLoaded: Boolean?,
    val deprecated: Boolean?,
    val instanceId: String?,
    val windowClassName: String?
) : Payload {

    override val type: String get() {
        return "paymentView"
    }

    /**
     * Besides windowClassName and instanceId, the three nullable flags map to "true", "false" or
     * null.
     */
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "category" to category,
            "isAvailable" to isAvailable?.toString(),
            "isLoaded" to isLoaded?.toString(),
            "deprecated" to deprecated?.toString(),
            "instanceId" to instanceId,
            "windowClassName" to windowClassName
        )
    }

}
