package app.ui.form;

import action.ActionHandler;

import action.ActionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import focus.FocusController;

/**
 * Callback that clears focus, then hides the listener when one is given.
 */
public final class ClearCallback implements Function0 {
    public final int kind;
    public final FocusController state;
    public final ActionListener listener;

    /**
     * Both kinds currently run the same steps.
     */
    public ClearCallback(FocusController state, ActionListener listener, int kind) {
        this.kind = kind;
        this.state = state;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Focus is cleared before hiding; a null listener skips the hide but still
                    // clears focus.
                    FocusController.clearFocus(this.state);
                    ActionListener actionListener = this.listener;
                    if (actionListener != null) {
                        ((ActionHandler) actionListener).hide();
                    }
                    return Unit.a;
                }
            default:
                {
                    FocusController.clearFocus(this.state);
                    ActionListener actionListener = this.listener;
                    if (actionListener != null) {
                        ((ActionHandler) actionListener).hide();
                    }
                    return Unit.a;
                }
        }
    }
}
