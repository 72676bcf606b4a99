/*
 * Subtype of the endpoint exception that passes its errors and optional cause on unchanged.
 */
package pl.jaltavik.base.common.core.exception

class UnauthorizedException(
    errors: List<EndpointError>,
    exception: Exception? = null
) : EndpointException(errors, exception)
