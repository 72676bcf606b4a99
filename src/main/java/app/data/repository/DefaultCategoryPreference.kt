package app.data.repository

/**
 * The id of the client category chosen as default, stored as text (type 1).
 */
class DefaultCategoryPreference(preferencesRepository: PreferencesRepository) :
    TypedPreference(
        preferencesRepository, 1
    ) {
    override val key: String = "DEFAULT_CATEGORY"
}
