/*
 * Memberless singleton used as the shape value of the snackbar states.
 */
package ui.params;

public final class Placeholder {
    public static final Placeholder INSTANCE = new Placeholder();
}
