package app.data.repository

/**
 * Passes 0 as the type, so the quantity is stored as a Long.
 */
class CartQuantityPreference  (
    preferencesRepository: PreferencesRepository
) : TypedPreference(
    preferencesRepository,
    0
) {
    override val key: String = "CART_QUANTITY"
}
