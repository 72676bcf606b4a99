/*
 * Clears focus from a Compose FocusManager and then hides the software keyboard, as a no-argument
 * Kotlin function that returns Unit. Both branches of invoke() run the same two steps, whatever
 * kind holds.
 */
package app.ui.form;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.focus.FocusManager;

public final class ClearCallback implements Function0 {
    public final int kind;
    public final FocusManager state;
    public final SoftwareKeyboardController listener;

    public ClearCallback(FocusManager state, SoftwareKeyboardController listener, int kind) {
        this.kind = kind;
        this.state = state;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Focus is cleared before the keyboard is hidden, with false given as
                    // clearFocus's force argument.
                    this.state.clearFocus(false);
                    SoftwareKeyboardController actionListener = this.listener;
                    // The keyboard controller may be null; then only focus is cleared and Unit is
                    // still returned.
                    if (actionListener != null) {
                        actionListener.hide();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.state.clearFocus(false);
                    SoftwareKeyboardController actionListener = this.listener;
                    if (actionListener != null) {
                        actionListener.hide();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
