package app.home.promo

import app.coroutine.BaseViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * What the marketing bar's screen calls: the bar state, closing it, and following the session's
 * closed flag.
 */
abstract class BaseMarketingBarViewModel : BaseViewModel() {
    abstract val progress: StateFlow<CmsMarketingBarState>

    abstract fun close()

    abstract fun observeSessionSettings()
}
