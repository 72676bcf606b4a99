package retail

import app.analytics2.InterceptorChain

/**
 * The Google Retail events client: the endpoint [url], the [apiKey] sent with
 * each event and the interceptors its requests pass through.
 */
class RetailClient(
    val url: String,
    val apiKey: String,
    val interceptors: InterceptorChain,
)
