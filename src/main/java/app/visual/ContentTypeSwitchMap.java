/*
 * Declares an abstract class with no members in app.visual.
 */
package app.visual;

public abstract class ContentTypeSwitchMap {
}
