package marketlist

import app.progress.MarketDetails

/** The stored market list of the pending soft update; empty when none is stored. */
class GetSoftUpdateMarketListUseCase(private val store: SoftUpdateMarketListStore) {
    suspend operator fun invoke(): List<MarketDetails> = store.load()
}
