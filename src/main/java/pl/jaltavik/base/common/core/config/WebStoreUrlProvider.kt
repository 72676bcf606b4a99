package pl.jaltavik.base.common.core.config

import pl.jaltavik.base.common.core.model.WebStore

/**
 * Implementations map a WebStore value to its web store URL; callers receive a non-null String.
 */
interface WebStoreUrlProvider {
    fun getUrl(webStore: WebStore): String
}
