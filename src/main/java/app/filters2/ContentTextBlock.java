/*
 * Empty abstract subclass of FilterEvent, two levels below ContentNode.
 */
package app.filters2;

public abstract class ContentTextBlock extends FilterEvent {
}
