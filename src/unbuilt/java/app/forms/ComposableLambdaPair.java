/*
 * Adapts one of two composables to a Function2 taking a Composer and an Integer. The constructor
 * captures two state sources and a callback. Invoke forwards them unchanged, with the composer and
 * the result of c0_2.F(1), to the composable that kind selects, then returns Unit.
 */
package app.forms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import login.LoginContent;

import state.StateSource;

public final class ComposableLambdaPair implements Function2 {


    /**
     * Kind 0 renders chooseScreenFlows, and any other value renders LoginContent.Screen.
     */
    private final int kind;
    private final Function1 callback;
    private final StateSource first;
    private final StateSource second;

    public ComposableLambdaPair(StateSource first,
                            StateSource second,
                            Function1 callback,
                            int changedFlags,
                            int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        int kind = this.kind;
        // Throws ClassCastException if the first argument is not a Composer; the second must be an
        // Integer for the same reason.
        Composer composer2 = (Composer) composer;
        ((Integer) value).getClass();
        switch (kind) {
            case 0:
                int stateKey = c0_2.F(1);
                LoginOrRegisterChooseScreenKt.chooseScreenFlows(this.first, this.second, this.callback, composer2, stateKey);
                return Unit.INSTANCE;
            default:
                // Every kind except 0 lands here, so an unexpected kind still renders
                // LoginContent.Screen.
                stateKey = c0_2.F(1);
                LoginContent.Screen(this.first, this.second, this.callback, composer2, stateKey);
                return Unit.INSTANCE;
        }
    }
}
