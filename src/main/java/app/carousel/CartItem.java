/*
 * Marker interface with no members; ChangeCategoryTab is the one shown type implementing it.
 */
package app.carousel;

public interface CartItem {
}
