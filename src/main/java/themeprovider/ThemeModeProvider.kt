package themeprovider

import app.data.repository.AppearanceModePreference
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import thememode.ThemeMode

/**
 * Gives MainActivity the repository it reads the theme mode from.
 */
class ThemeModeProvider(val repository: Repository) {

    /**
     * Answers the appearance mode stored by the settings; System (follow the device) while none is stored.
     */
    class Repository(private val appearanceModePreference: AppearanceModePreference) {
        suspend fun getThemeMode(): ThemeMode = when (appearanceModePreference.readValue()) {
            AppearanceMode.LIGHT -> ThemeMode.Light
            AppearanceMode.DARK -> ThemeMode.Dark
            AppearanceMode.SYSTEM, null -> ThemeMode.System
        }
    }
}
