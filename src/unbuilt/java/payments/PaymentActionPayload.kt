package payments

import payload2.Payload
import paymentaction.PaymentAction

/**
 * Payment session data.
 *
 * @param action Current payment action.
 * @param sessionId Session ID.
 * @param merchantName Merchant name.
 * @param purchaseCountry Purchase country.
 * @param sessionData Session data.
 * @param autoFinalize Flag for auto finalize.
 * @param authToken Authorization token.
 * @param showForm Flag to show form.
 * @param approved Flag providing information whether the authorization was approved or not.
 * @param finalizeRequired Flag providing information whether the authorization requires finalization or not.
 */
data class PaymentActionPayload(
        /** The current payment action **/
        val action: PaymentAction?,
        val sessionId: String?,
        /** The merchant name **/
        val merchantName: String?,
        /** The purchase country **/
        val purchaseCountry: String?,
        val sessionData: String?,
        val autoFinalize: Boolean?,
        val authToken: String?,
        val showForm: Boolean?,
        val approved: Boolean?,
        val finalizeRequired: Boolean?
) : Payload {

    override fun eventName(): String {
        return "payments"
    }

    /**
     * Booleans become "true"/"false" strings; null fields stay as null values under their keys, so
     * all ten keys are always present.
     */
    override fun toMap(): Map<String, String?> {
        // The action is sent by its value string, and the authToken goes into the map as it is.
        return mutableMapOf(
                "action" to action?.value,
                "sessionId" to sessionId,
                "merchantName" to merchantName,
                "purchaseCountry" to purchaseCountry,
                "sessionData" to sessionData,
                "autoFinalize" to autoFinalize?.toString(),
                "authToken" to authToken,
                "showForm" to showForm?.toString(),
                "approved" to approved?.toString(),
                "finalizeRequired" to finalizeRequired?.toString()
        )
    }

}
