/*
 * Combines ControlsConfig with ControlsMarker and adds nothing, like ControlsDetailsScope.
 */
package product.card;

public interface ControlsScope extends ControlsConfig, ControlsMarker {
}
