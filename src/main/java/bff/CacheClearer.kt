package bff

/**
 * A wrapper class for clearing bff client cache
 */
class CacheClearer(private val bffOkHttpProvider: BffOkHttpProvider) {

    /**
     * Forces creation of the main client if it was not built yet; does nothing when that client
     * has no cache.
     */
    fun clearCache() {
        bffOkHttpProvider.okHttpClient.value.cache?.evictAll()
    }
}
