package ixlera

import com.ixlera.sdk.ApiKeyChangeNotifier

/**
 * Hands the selected market's Ixlera api key on to the marketing SDK: the key is kept here, and a
 * key that differs from the one kept before is announced through [ApiKeyChangeNotifier], as the
 * SDK's session does when its key is set (the very first key is only kept).
 */
class UpdateIxleraApiKeyUseCase {
    /**
     * The key last handed on; null until a market is applied.
     */
    var apiKey: String? = null
        private set

    fun updateApiKey(apiKey: String) {
        val previous = this.apiKey
        this.apiKey = apiKey
        if (previous != null && previous != apiKey) {
            ApiKeyChangeNotifier.getInstance().notifyApiKeyChanged(apiKey)
        }
    }
}
