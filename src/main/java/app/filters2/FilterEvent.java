/*
 * Empty abstract ContentNode subclass; ContentTextBlock extends it and adds nothing.
 */
package app.filters2;

public abstract class FilterEvent extends ContentNode {
}
