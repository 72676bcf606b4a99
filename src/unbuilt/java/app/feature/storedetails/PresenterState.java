/*
 * Extends ColorState's colors and model with a ChipStyle from presenter().
 */
package app.feature.storedetails;

import ui.style.ChipStyle;

public interface PresenterState extends ColorState {
    ChipStyle presenter();
}
