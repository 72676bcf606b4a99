/*
 * Returns the value when it is not null, otherwise throws IllegalArgumentException with the given
 * or default message.
 */
package pl.jaltavik.base.common.core.extension

fun <T> T?.require(errorMessage: String? = null): T {
    if (this == null) {
        throw IllegalArgumentException(errorMessage ?: "Required value can not be null!")
    }
    return this
}
