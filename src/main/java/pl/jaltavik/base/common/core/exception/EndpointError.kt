/*
 * Pairs an error code with a message; its string form is only the message.
 */
package pl.jaltavik.base.common.core.exception

data class EndpointError(
    val code: String,
    val message: String
) {
    override fun toString() = message
}
