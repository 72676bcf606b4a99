/*
 * Empty marker interface with no methods; IndicatorStyles implements it.
 */
package app.ui.progress;

public interface IndicatorMarker {
}
