package marketlist

/** Removes the stored market list of the pending soft update once it has been applied. */
class ConsumeSoftUpdateMarketListUseCase(private val store: SoftUpdateMarketListStore) {
    suspend operator fun invoke() = store.clear()
}
