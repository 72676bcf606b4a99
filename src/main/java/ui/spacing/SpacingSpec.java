/*
 * Marker interface with no members, implemented by SpacingSizes.
 */
package ui.spacing;

public interface SpacingSpec {
}
