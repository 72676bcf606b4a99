package app.home3

import app.base2.AdoptedCurrencyConverter
import app.cms3.SessionStore
import app.markets.SelectedMarketRepository
import app.progress.MarketDetails
import app.currency.CardWrapper
import app.lazy2.Failure
import app.lazy2.Success
import kotlinx.coroutines.flow.map
import java.util.concurrent.CancellationException

class MarketAwareCurrencyBannerHolder(
    val adoptedCurrencyBannerVisibilityStateHolder: SessionStore,
    val selectedMarketRepository: SelectedMarketRepository,
) {

    /**
     * The banner for the selected market while it is not closed: the visibility state is the flag
     * that [invoke] takes.
     */
    operator fun invoke() = adoptedCurrencyBannerVisibilityStateHolder.state.map { isVisible ->
        invoke(isVisible, selectedMarketRepository.getSelectedMarketOrNull())
    }

    suspend fun invoke(
        isUserLoggedIn: Boolean,
        marketDetails: MarketDetails?,
    ) = runCatching {
        // No banner unless the flag is set and market details exist; a null conversion
        // result also gives Success(null).
        if (isUserLoggedIn && marketDetails != null) {
            AdoptedCurrencyConverter.toConversionInfo(marketDetails)?.let(::CardWrapper)
        } else {
            null
        }
    }.fold(
        onSuccess = { Success(it) },
        onFailure = { if (it is CancellationException) throw it else Failure(it) },
    )
}
