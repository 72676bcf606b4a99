package app.home3

import app.base2.AdoptedCurrencyConverter
import app.cms3.SessionStore
import app.markets.SelectedMarketRepository
import app.progress.MarketDetails
import banner.CardWrapper
import outcome.Failure
import outcome.Success
import java.util.concurrent.CancellationException

class MarketAwareCurrencyBannerHolder(
    val adoptedCurrencyBannerVisibilityStateHolder: SessionStore,
    val selectedMarketRepository: SelectedMarketRepository,
) {

    suspend fun invoke(
        isUserLoggedIn: Boolean,
        marketDetails: MarketDetails?,
    ) = runCatching {
        // No banner unless the user is logged in and market details exist; a null conversion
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
