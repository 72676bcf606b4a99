package bff

import auth.LocalRepository
import auth.RecentlyViewedSource
import okhttp3.Cache
import okhttp3.Interceptor

/**
 * A group of bffClient specific dependencies
 */
class BffClientDependencies(
    val bffHeadersValueProvider: BffHeadersValueProvider,
    val cache: Cache?,
    val authorizationInterceptor: LocalRepository,
    val refreshTokenInterceptor: RecentlyViewedSource,
    val interceptors: List<Interceptor>?,
    val clientProvider: ProductDetailsMapper?
)
