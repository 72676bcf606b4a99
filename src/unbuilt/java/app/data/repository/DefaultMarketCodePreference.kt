package app.data.repository

/**
 * Both type parameters are nullable, so no default market code may be stored.
 */
class DefaultMarketCodePreference(preferencesRepository: PreferencesRepository) :
    TypedPreference<String?, String?>(
        preferencesRepository
    ) {
    override val key: String = "DEFAULT_MARKET_CODE"
}
