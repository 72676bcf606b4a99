/*
 * Wraps one of five LoginOrRegisterChooseScreenKt composables as a Function2 of a Composer and an
 * Integer. The kind fixed at construction picks the target. Each call passes the stored callback
 * and screen state, the composer, and c0_2.F applied to changedFlags with its lowest bit set, then
 * returns Unit.
 */
package app.forms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewComposable implements Function2 {


    private final Function1 callback;
    private final LoginOrRegisterChooseScreenState model;
    /**
     * Every branch ORs in bit 0 before calling c0_2.F: 6 becomes 7, and 7 stays 7.
     */
    private final int changedFlags;
    /**
     * 0 is chooseScreenContent, 1 socialLoginButtons, 2 chooseScreen and 3 submitEmailButton; any
     * other value, including negatives, renders emailInput.
     */
    private final int kind;

    public PreviewComposable(Function1 callback,
                             LoginOrRegisterChooseScreenState model,
                             int changedFlags,
                             int kind) {
        this.kind = kind;
        this.callback = callback;
        this.model = model;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        int kind = this.kind;

        // The cast fails with ClassCastException if the first argument is not a Composer, and the
        // second argument must be an Integer.
        Composer composer2 = (Composer) composer;
        ((Integer) value).intValue();
        switch (kind) {
            case 0:
                int stateKey = c0_2.F(changedFlags | 1);
                LoginOrRegisterChooseScreenKt.chooseScreenContent(this.callback, this.model, composer2, stateKey);
                return Unit.INSTANCE;
            case 1:
                stateKey = c0_2.F((changedFlags | 1));
                LoginOrRegisterChooseScreenKt.socialLoginButtons(this.callback, this.model, composer2, stateKey);
                return Unit.INSTANCE;
            case 2:
                stateKey = c0_2.F(changedFlags | 1);
                LoginOrRegisterChooseScreenKt.chooseScreen(this.callback, this.model, composer2, stateKey);
                return Unit.INSTANCE;
            case 3:
                stateKey = c0_2.F((changedFlags | 1));
                LoginOrRegisterChooseScreenKt.submitEmailButton(this.callback, this.model, composer2, stateKey);
                return Unit.INSTANCE;
            // Fallback for every kind outside 0 to 3, so an unknown kind silently renders the
            // email input.
            default:
                stateKey = c0_2.F(changedFlags | 1);
                LoginOrRegisterChooseScreenKt.emailInput(this.callback, this.model, composer2, stateKey);
                return Unit.INSTANCE;
        }
    }
}
