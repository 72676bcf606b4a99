package app.bridge

import java.util.AbstractMap

/**
 * @param status - http response status code
 * @param headers - http response headers
 * @param body - http response body
 * @param message - http response status message
 */
internal data class HttpResponse(
    val status: String,
    val headers: AbstractMap<String, Any?>,
    val body: String?,
    val message: String?
)
