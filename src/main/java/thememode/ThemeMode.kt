package thememode

/**
 * Theme the user chose; System follows the device's night mode.
 */
enum class ThemeMode {
    Light,
    Dark,
    System,
}
