/*
 * Runs a focus-then-keyboard step as a Kotlin no-argument function. Every kind first asks the
 * stored FocusRequester for focus through FocusHandle.requestFocus, then toggles the optional
 * keyboard controller, and always returns Unit.
 */
package app.ui.input;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import focus.FocusHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Focus action over Compose's FocusRequester and SoftwareKeyboardController: kind 0 and any
 * unknown kind hide the keyboard, kind 1 shows it.
 */
public final class DisposeAction implements Function0 {
    /**
     * Chosen once at construction and switched on at every call, so one instance always performs
     * the same action.
     */
    public final int kind;
    public final FocusRequester focusHandle;
    public final SoftwareKeyboardController keyboardController;

    /**
     * The kind comes last, after the requester and controller it acts on.
     */
    public DisposeAction(FocusRequester focusHandle, SoftwareKeyboardController keyboardController, int i) {
        this.kind = i;
        this.focusHandle = focusHandle;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FocusHandle.requestFocus(this.focusHandle);
                SoftwareKeyboardController controller = this.keyboardController;
                // A null controller is allowed; then only the focus request takes effect and
                // nothing is shown or hidden.
                if (controller != null) {
                    controller.hide();
                }
                return Unit.INSTANCE;
            case 1:
                FocusHandle.requestFocus(this.focusHandle);
                SoftwareKeyboardController controller2 = this.keyboardController;
                if (controller2 != null) {
                    controller2.show();
                }
                return Unit.INSTANCE;
            default:
                FocusHandle.requestFocus(this.focusHandle);
                SoftwareKeyboardController controller3 = this.keyboardController;
                if (controller3 != null) {
                    controller3.hide();
                }
                return Unit.INSTANCE;
        }
    }
}
