/*
 * An empty interface: it declares no methods, constants or nested types.
 */
package app.thesign.compose;

public interface DesignMarker {
}
