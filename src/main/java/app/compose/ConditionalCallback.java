/*
 * Wraps a no-argument callback so that it runs or is skipped depending on the enabled flag, and
 * always returns Unit. The constructor fixes kind, flag and action. invoke() switches on kind to a
 * private helper, which tests the flag and then either calls the action or returns.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallback implements Function0 {

    /**
     * Chooses the rule. Kinds 0 and 2 run the action when enabled is true. Kinds 1, 3, 4 and any
     * other value run it when enabled is false.
     */
    public final int kind;
    public final Function0 action;

    public final boolean enabled;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return invoke3();
            case 1:
                return invoke1();
            case 2:
                return invoke5();
            case 3:
                return invoke4();
            case 4:
                return invoke2();
            default:
                return invoke0();
        }
    }

    private Unit invoke0() {
        if (!enabled) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }

    private Unit invoke1() {
        if (this.enabled) {
            return Unit.INSTANCE;
        }
        // Kind 1 is the only kind that checks for a null action, so a null action there is
        // skipped. The other kinds call action directly once they decide to run it, so a null
        // action throws NullPointerException.
        Function0 function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    private Unit invoke2() {
        if (this.enabled) {
            return Unit.INSTANCE;
        }
        this.action.invoke();
        return Unit.INSTANCE;
    }

    private Unit invoke3() {
        if (this.enabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }

    private Unit invoke4() {
        if (!this.enabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }

    private Unit invoke5() {
        if (this.enabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }

    public ConditionalCallback(boolean z, Function0 function0, int id) {
        this.kind = id;
        this.enabled = z;
        this.action = function0;
    }
}
