package themeprovider

import thememode.ThemeMode

/**
 * Gives MainActivity the repository it reads the theme mode from.
 */
class ThemeModeProvider(val repository: Repository) {

    /**
     * Answers the theme mode it was made with; System follows the device.
     */
    class Repository(private val themeMode: ThemeMode = ThemeMode.System) {
        suspend fun getThemeMode(): ThemeMode = themeMode
    }
}
