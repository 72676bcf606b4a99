/*
 * Empty abstract root that FilterEvent, FilterItemEvent and OpenFilterEvent all extend.
 */
package app.filters2;

public abstract class ContentNode {
}
