/*
 * Immutable value for one action message: routing names, message id, parameter map and source.
 */
package action

internal data class ActionMessage(
    val action: String,
    val messageId: String,
    val receiver: String,
    val sender: String,
    val params: Map<String, Any?>,
    val source: ActionMessageSource
)
