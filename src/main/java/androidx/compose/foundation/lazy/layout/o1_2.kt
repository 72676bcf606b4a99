package androidx.compose.foundation.lazy.layout

import app.analytics2.InterceptorChain

/**
 * The Google Retail events client (a minified name): the endpoint [url], the [apiKey] sent with
 * each event and the interceptors its requests pass through.
 */
class o1_2(
    val url: String,
    val apiKey: String,
    val interceptors: InterceptorChain,
)
