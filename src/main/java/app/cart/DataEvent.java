/*
 * Empty abstract layer under UiEvent that LoadData extends; it adds nothing.
 */
package app.cart;

public abstract class DataEvent extends UiEvent {}
