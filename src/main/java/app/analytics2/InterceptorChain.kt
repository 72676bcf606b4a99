package app.analytics2

import okhttp3.Interceptor

/**
 * The interceptors that the retail events client's requests pass through, in order.
 */
class InterceptorChain(val interceptors: List<Interceptor>)
