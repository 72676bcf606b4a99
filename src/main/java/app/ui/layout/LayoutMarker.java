/*
 * Empty marker interface in the layout package; it declares no methods.
 */
package app.ui.layout;

public interface LayoutMarker {

}
