/*
 * Marker interface with no methods.
 */
package app.ui.tokens2;

public interface ComponentSpec {
}
