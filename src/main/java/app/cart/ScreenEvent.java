/*
 * Empty abstract layer under UiEvent with no members of its own.
 */
package app.cart;

public abstract class ScreenEvent extends UiEvent {}
