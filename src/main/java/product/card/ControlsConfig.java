/*
 * Card control settings: alpha defaults, three colours held as longs, and an enabled flag.
 */
package product.card;

import compose.theme.AlphaDefaults;

public interface ControlsConfig {
    AlphaDefaults getAlphaDefaults();

    long getPrimaryColor();

    long getSecondaryColor();

    long getTextColor();

    boolean isEnabled();
}
