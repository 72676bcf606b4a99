/*
 * Exposes a single ButtonStyle through theme(), with no other members.
 */
package app.feature.storedetails;

import buttonstyle.ButtonStyle;

public interface ThemeProvider {
    ButtonStyle theme();
}
