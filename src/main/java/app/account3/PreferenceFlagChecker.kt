package app.account3

import app.data.repository.PreferencesRepository

class PreferenceFlagChecker(preferencesRepository: PreferencesRepository) {
    /**
     * A stored value of any type counts as present; only null means absent.
     */
    private val preferenceSource = PrefsKey(preferencesRepository, 0)

    suspend fun hasPreference(): Boolean {
        return (preferenceSource.readValue() != null)
    }

    /**
     * Stores when the notification discount was last shown; any stored value sets the flag.
     */
    suspend fun updateLastDiscountShownTime(time: Long) = preferenceSource.write(time)
}
