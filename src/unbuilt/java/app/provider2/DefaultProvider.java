/*
 * Singleton settings provider that always returns the shared StyleDefaults instance and never
 * builds a new style.
 */
package app.provider2;

import app.core.settings.SettingsProvider;
import style.Style;
import defaults.StyleDefaults;

public final class DefaultProvider implements SettingsProvider {
    public static final DefaultProvider Instance = new DefaultProvider();

    @Override
    public final Style getSettings() {
        return StyleDefaults.Instance;
    }
}
