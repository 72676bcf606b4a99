package styles

/**
 * The style that [app.core.settings.SettingsProvider.getSettings] supplies. No caller reads a
 * member of it.
 */
interface Style
