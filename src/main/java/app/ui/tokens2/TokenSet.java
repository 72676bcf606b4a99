/*
 * Marker interface with no methods; DesignTokens implements it.
 */
package app.ui.tokens2;

public interface TokenSet {
}
