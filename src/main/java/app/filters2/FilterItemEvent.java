/*
 * Empty abstract ContentNode subclass, a sibling of FilterEvent, without members.
 */
package app.filters2;

public abstract class FilterItemEvent extends ContentNode {
}
