/*
 * Empty abstract root of the event hierarchy that DataEvent, DialogEvent and ScreenEvent extend.
 */
package app.cart;

public abstract class UiEvent {}
