/*
 * Combines ControlsConfig with the ControlsMarker tag and adds no members.
 */
package product.card;

public interface ControlsDetailsScope extends ControlsConfig, ControlsMarker {
}
