/*
 * Plain exception carrying an optional message that defaults to null.
 */
package pl.jaltavik.base.common.core.exception

class EmptyResponseException(message: String? = null) : Exception(message)
