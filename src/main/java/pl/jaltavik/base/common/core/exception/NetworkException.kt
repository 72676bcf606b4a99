/*
 * Wraps an optional cause and copies its message; null gives neither.
 */
package pl.jaltavik.base.common.core.exception

class NetworkException(exception: Exception?) : Exception(exception?.message, exception)
