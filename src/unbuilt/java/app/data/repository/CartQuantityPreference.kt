package app.data.repository

/**
 * Passes 0 as the emptyValue.
 */
class CartQuantityPreference  (
    preferencesRepository: PreferencesRepository
) : TypedPreference<Int, Int>(
    preferencesRepository,
    emptyValue = 0
) {
    override val key: String = "CART_QUANTITY"
}
