package pl.jaltavik.base.common.core.config

import com.ixlera.sdk.y83

/**
 * Implementations map a y83 value to its web store URL; callers receive a non-null String.
 */
interface WebStoreUrlProvider {
    fun getUrl(webStore: y83): String
}
