package app.bridge

/**
 * @param url - http request url
 * @param method - http request method
 * @param headers - request headers
 * @param followRedirects - allow follow redirects
 * @param timeout - request timeout
 */
internal data class HttpRequest(val url: String,
                                val method: String,
                                val body: String?,
                                val headers: Map<String, String>?,
                                val followRedirects: Boolean,
                                val timeout: Int)
