package payments

import payload2.Payload

/**
 * Payment view callback data.
 *
 * @param callbackClassName Payments view callback class name.
 * @param callbackInstanceId Payments view callback component instance unique id.
 * @param method Name of the payments view callback method.
 */
data class PaymentViewCallbackPayload(
    val callbackClassName: String?,
    val callbackInstanceId: String?,
    val method: String?
) : Payload {

    override val type: String get() {
        return "paymentViewCallback"
    }

    /**
     * Keys differ from the property names: className and instanceId.
     */
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "className" to callbackClassName,
            "instanceId" to callbackInstanceId,
            "method" to method
        )
    }

}
