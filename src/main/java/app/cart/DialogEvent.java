/*
 * Empty abstract layer under UiEvent that HideDialog extends; it adds nothing.
 */
package app.cart;

public abstract class DialogEvent extends UiEvent {}
