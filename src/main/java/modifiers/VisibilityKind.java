/*
 * Marker over AccessValued, implemented by FieldAccessFlag, SyntheticFlag and Visibility.
 */
package modifiers;

public interface VisibilityKind extends AccessValued
{

}
