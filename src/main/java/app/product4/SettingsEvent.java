/*
 * Abstract base under UiEvent that CurrencySwitched, DialogHidden, FennoTecVisibility and
 * VariantChanged extend.
 */
package app.product4;

public abstract class SettingsEvent extends UiEvent {
}
