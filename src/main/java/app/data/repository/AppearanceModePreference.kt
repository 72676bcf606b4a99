/*
 * Stores an AppearanceMode under APPEARANCE_MODE as its constant name and reads it back by that
 * name.
 */
package app.data.repository

import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode

class AppearanceModePreference (
    preferencesRepository: PreferencesRepository
) : PreferenceStore<AppearanceMode>(
    preferencesRepository
) {
    override val key: String = "APPEARANCE_MODE"

    override fun encode(value: AppearanceMode): String = value.name

    /**
     * A stored name that matches no constant makes valueOf throw, not return null.
     */
    override fun decode(value: String): AppearanceMode? =
        AppearanceMode.valueOf(value)
}
