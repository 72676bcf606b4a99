package payments

import payload2.Payload
import paymentaction.PaymentAction
import util.ListConverter

/**
 * Payment error data.
 *
 * @param action Name of the action that has failed.
 * @param invalidFields List of names of the fields that are invalid.
 * @param isFatal Flag providing information about error fatality.
 * @param isPublic Flag marking the error as public.
 */
data class PaymentErrorPayload(
    val action: PaymentAction?,
    val invalidFields: List<String>?,
    val isFatal: Boolean,
    val isPublic: Boolean = true
) : Payload {

    override fun eventName(): String {
        return "paymentsError"
    }

    /**
     * isFatal and isPublic are never null; isPublic is "true" unless it is set otherwise.
     */
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "action" to action?.value,
            "invalidFields" to invalidFields?.let { ListConverter.convert(it).toString() },
            "isFatal" to isFatal.toString(),
            "isPublic" to isPublic.toString()
        )
    }

}
