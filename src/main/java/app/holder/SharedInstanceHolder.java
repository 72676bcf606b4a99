/*
 * Keeps one eagerly created, shared instance of this empty class in a static field.
 */
package app.holder;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder instance = new SharedInstanceHolder();
}
