/*
 * Exposes the SizeProvider that supplies this state's color and dimensions.
 */
package app.pullrefresh;

public interface StateHolder {
    SizeProvider getRenderer();
}
