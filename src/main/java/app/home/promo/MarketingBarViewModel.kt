/*
 * Exposes a CMS marketing bar as a state flow that starts as not closed and follows the closed
 * flag kept in session settings.
 */
package app.home.promo

import androidx.lifecycle.viewModelScope
import app.cms.CmsComponentModel
import app.cms2.CmsMarketingBarData
import app.session.MarketingBarSessionSettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MarketingBarViewModel(
    data: CmsMarketingBarData,
    val marketingBarSessionSettingsRepository: MarketingBarSessionSettingsRepository,
) : BaseMarketingBarViewModel(), CmsComponentModel {
    val promo: MutableStateFlow<CmsMarketingBarState> = MutableStateFlow(CmsMarketingBarState(data, false))

    override fun close() {
        // Only the repository flag is written; in this class, promo's isClosed changes only
        // through the observer that observeSessionSettings launches.
        marketingBarSessionSettingsRepository.isClosed.value = true
    }

    override val progress: MutableStateFlow<CmsMarketingBarState>
        get() = promo

    override fun observeSessionSettings() {
        // The observer runs in viewModelScope, so it stops when this view model is cleared.
        viewModelScope.launch {
            MarketingBarRestoreCoroutine(this@MarketingBarViewModel).invoke()
        }
    }
}
