package app.data.repository

/**
 * Stored as text (type 1), so no default market code may be stored.
 */
class DefaultMarketCodePreference(preferencesRepository: PreferencesRepository) :
    TypedPreference(
        preferencesRepository, 1
    ) {
    override val key: String = "DEFAULT_MARKET_CODE"
}
