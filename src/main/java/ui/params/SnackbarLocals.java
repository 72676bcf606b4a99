/*
 * Memberless singleton that holds only its shared INSTANCE.
 */
package ui.params;

public final class SnackbarLocals {
    public static final SnackbarLocals INSTANCE = new SnackbarLocals();
}
