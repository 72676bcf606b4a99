/*
 * Member-less interface that OnShareActionExecuted implements as a share event type.
 */
package app.favorites;

public interface ShareEvent {
}
