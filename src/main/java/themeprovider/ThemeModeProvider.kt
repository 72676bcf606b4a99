package themeprovider

import thememode.ThemeMode

/**
 * Gives MainActivity the repository it reads the theme mode from.
 */
class ThemeModeProvider(val repository: Repository) {

    /**
     * Holds the chosen theme mode; System until another mode is set.
     */
    class Repository {
        @Volatile
        private var themeMode: ThemeMode = ThemeMode.System

        suspend fun getThemeMode(): ThemeMode = themeMode
    }
}
