/*
 * Supplies the current Style settings through a single getter.
 */
package app.core.settings;

import styles.Style;

public interface SettingsProvider {
    Style getSettings();
}
