/*
 * Abstract, member-less subtype of UiEvent that adds a further category to the event hierarchy.
 */
package app.product4;

public abstract class ScreenEvent extends UiEvent {
}
