package app.ui.tokens2;

/**
 * Marker interface with no methods. app.text.style.StyleDefaults implements it.
 */
public interface TokenDefaults {
}
