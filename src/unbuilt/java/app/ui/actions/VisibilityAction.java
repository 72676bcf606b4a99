/*
 * Parameterless callback that, depending on mode, applies a visibility change through
 * CheckoutPaymentFlowController and reports a Boolean to callback. The three-argument constructor
 * fixes mode 2, and the five-argument one takes the mode from its caller.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VisibilityAction implements Function0 {
    public final boolean animated;
    public final Function1 callback;
    public final boolean enabled;
    // Selects which action invoke() performs.
    public final int mode;
    public VisibilityAction(Function1 callback, boolean value, boolean animated) {
        mode = 2;
        this.enabled = value;
        this.callback = callback;
        this.animated = animated;
    }
    public VisibilityAction(CheckoutPaymentFlowController paymentFlow, boolean value, boolean animated, Function1 callback, int mode) {
        this.mode = mode;
        this.enabled = value;
        this.animated = animated;
        this.callback = callback;
        }

    @Override
    public final Object invoke() {
        Boolean logEvent;
        switch(mode) {
            case 0:
                // Mode 0 applies enabled as given and always reports true.
                CheckoutPaymentFlowController.applyVisibility(this.enabled, this.animated);
                logEvent = true;
                this.callback.invoke(logEvent);
                return Unit.INSTANCE;
            case 1:
                // Mode 1 applies the negation of enabled and always reports false.
                CheckoutPaymentFlowController.applyVisibility(!this.enabled, this.animated);
                logEvent = false;
                this.callback.invoke(logEvent);
                return Unit.INSTANCE;
            default:
                // Any other mode applies nothing. It reports !animated only when enabled is false:
                // enabled false with animated true sends false, and enabled true sends nothing.
                if(!this.enabled) {
                    logEvent = !this.animated;
                    this.callback.invoke(logEvent);
                    return Unit.INSTANCE;
                } else {
                    return Unit.INSTANCE;
                }
        }
    }
}
