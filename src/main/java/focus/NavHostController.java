/*
 * Moves initial focus; the controller must also be a FocusOwner.
 */
package focus;

public interface NavHostController {
    static void requestInitialFocus(NavHostController navHostController) {
        ((FocusOwner) navHostController).moveFocus(8, false, true);
    }
}
