/*
 * Carries a list of errors and takes its message from the first one, or null when the list is
 * empty.
 */
package pl.jaltavik.base.common.core.exception

open class EndpointException(
    val errors: List<EndpointError> = listOf(),
    exception: Exception? = null
) : Exception(errors.firstOrNull()?.message) {

    override fun toString(): String {
        return errors.toString()
    }

}
