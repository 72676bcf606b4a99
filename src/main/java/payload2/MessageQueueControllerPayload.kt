/*
 * Reports message queue state as a "messageQueueController" payload. equals, hashCode and toString
 * are hand-written over the same three fields.
 */
package payload2

internal class MessageQueueControllerPayload(
    val queueReceiverName : String?,
    val missingQueueName : String?,
    val queueIsReady : Boolean?
) : Payload {

    override val type = "messageQueueController"

    override fun toMap(): Map<String, String?> = mapOf(
        "queueReceiverName" to queueReceiverName,
        "queueIsReady" to queueIsReady?.toString(),
        "missingQueueName" to missingQueueName,
    )

    /**
     * Two instances are equal only when all three fields match, with null equal to null, which
     * keeps this in line with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageQueueControllerPayload) return false
        return queueReceiverName == other.queueReceiverName &&
            queueIsReady == other.queueIsReady &&
            missingQueueName == other.missingQueueName
    }

    override fun hashCode(): Int {
        // A null field adds 0, and each step multiplies by 31 before adding the next hash, so
        // field order affects the result.
        var result = queueReceiverName?.hashCode() ?: 0
        result = result * 31 + (queueIsReady?.hashCode() ?: 0)
        result = result * 31 + (missingQueueName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MessageQueueControllerPayload(queueReceiverName=$queueReceiverName, queueIsReady=$queueIsReady, missingQueueName=$missingQueueName)"
}
