package bff

import bffclient.BffClientCreator

/**
 * Both clients are built on first access and then reused; the image client is separate from the
 * API client.
 */
class BffOkHttpProvider(bffClientCreator: BffClientCreator) {
    val okHttpClient = lazy {
        bffClientCreator.createOkHttpClient()
    }
    val okHttpClientForImages = lazy {
        bffClientCreator.createOkHttpClientForImageRequests()
    }

    /**
     * Drops what the API client's HTTP cache holds for [path] (a path under the BFF base URL), so
     * the next request for it is fetched and cached anew; a client without a cache keeps nothing.
     */
    fun fetchCache(path: String) {
        val urls = okHttpClient.value.cache?.urls() ?: return
        while (urls.hasNext()) {
            if (urls.next().substringBefore('?').endsWith("/$path")) urls.remove()
        }
    }

    /** Drops all that the API client's HTTP cache holds (sign-out), so no reply of the old session is reused. */
    fun clearCache() {
        okHttpClient.value.cache?.evictAll()
    }

    /** Drops the cached home page (`CmsApi.getHomePage`), so the next home load asks the server. */
    fun clearHomeResponseCache() = fetchCache("api/cms/home")
}
