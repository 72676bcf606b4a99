/*
 * Declares an empty subtype of Appearance with no members of its own.
 */
package app.fennotec;

public interface AlternateAppearance extends Appearance {
}
