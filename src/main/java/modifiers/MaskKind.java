/*
 * Marker adding nothing to AccessValued; all four flag enums implement it.
 */
package modifiers;

public interface MaskKind extends AccessValued
{

}
