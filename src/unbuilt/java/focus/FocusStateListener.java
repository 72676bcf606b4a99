/*
 * Focus callbacks with no-op enter and exit defaults; implementers must supply the focusable
 * getter and setter.
 */
package focus;

import app.compose.view.FocusMoveHandler;

public interface FocusStateListener {
    default void onFocusEntered(FocusMoveHandler focusMoveHandler) {
    }

    default void onFocusExited(FocusMoveHandler focusMoveHandler) {
    }

    void setFocusable(boolean focusable);

    boolean isFocusable();
}
