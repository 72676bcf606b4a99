/*
 * Declares getters for a background, enter and exit times, and maximum and minimum line counts.
 */
package app.ui.compose;

import address.BackgroundSpec;

public interface ThemeSpec {

    BackgroundSpec getBackground();

    long getEnterMillis();

    long getExitMillis();

    int getMaxLines();

    int getMinLines();
}
