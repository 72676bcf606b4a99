package app.session

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the marketing bar was closed in this session. The flag lives in memory only, so the bar
 * shows again after the app restarts; the home bar and the product carousels share one instance.
 */
class MarketingBarSessionSettingsRepository {
    val isClosed: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Hands [onChange] the current flag and then each change; it returns only when the calling
     * coroutine is cancelled.
     */
    suspend fun observeClosed(onChange: (Boolean) -> Unit) {
        isClosed.collect { onChange(it) }
    }
}
