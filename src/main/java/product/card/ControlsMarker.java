/*
 * Empty tag interface extended by ControlsScope and ControlsDetailsScope.
 */
package product.card;

public interface ControlsMarker {
}
