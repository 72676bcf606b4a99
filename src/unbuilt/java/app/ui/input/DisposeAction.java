package app.ui.input;

import focus.FocusHandle;

import keyboard.DefaultKeyboardController;
import keyboard.KeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Focus action: kind 0 and any unknown kind hide the keyboard, kind 1 shows it.
 */
public final class DisposeAction implements Function0 {
    public final int kind;
    public final FocusHandle focusHandle;
    public final KeyboardController keyboardController;

    public DisposeAction(FocusHandle focusHandle, KeyboardController keyboardController, int i) {
        this.kind = i;
        this.focusHandle = focusHandle;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Focus is requested before the keyboard changes; a null controller just skips the
                // keyboard step.
                FocusHandle.requestFocus(this.focusHandle);
                KeyboardController controller = this.keyboardController;
                if (controller != null) {
                    ((DefaultKeyboardController) controller).hide();
                }
                return Unit.INSTANCE;
            case 1:
                FocusHandle.requestFocus(this.focusHandle);
                KeyboardController controller2 = this.keyboardController;
                if (controller2 != null) {
                    ((DefaultKeyboardController) controller2).show();
                }
                return Unit.INSTANCE;
            default:
                FocusHandle.requestFocus(this.focusHandle);
                KeyboardController controller3 = this.keyboardController;
                if (controller3 != null) {
                    ((DefaultKeyboardController) controller3).hide();
                }
                return Unit.INSTANCE;
        }
    }
}
