/*
 * Empty abstract base type shared by UI event classes such as OnEmailInputFocusChanged.
 */
package app.forms;

public abstract class UiEvent {
}
