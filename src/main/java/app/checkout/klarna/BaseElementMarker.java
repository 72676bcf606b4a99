/*
 * Declares an empty abstract base type with no members, used only as a supertype.
 */
package app.checkout.klarna;

public abstract class BaseElementMarker {
}
