/*
 * Abstract root type with no fields, extended by the gallery, screen and settings event bases.
 */
package app.product4;

public abstract class UiEvent {
}
