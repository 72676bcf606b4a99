/*
 * Restarts one of two FiltersScreenKt screen composables, chosen by kind, passing the stored state
 * and callback with a changed value built from changedFlags.
 */
package app.ui.compose5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.filter2.AggregatedFilterScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
    public final int changedFlags;
    /**
     * 0 selects FilterScreen; any other value selects FilterContainer.
     */
    public final int kind;

    public final Function1 callback;

    public final AggregatedFilterScreenState state;

    public StateLambda(AggregatedFilterScreenState state, Function1 callback, int changedFlags, int kind) {
        this.kind = kind;

        this.state = state;

        this.callback = callback;

        this.changedFlags = changedFlags;

    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // OR-ing in 1 turns the lowest bit on before c0_2.F is applied; for example
                // changedFlags = 4 becomes 5, and 5 stays 5. The second invoke argument is not
                // read.
                int changed = c0_2.F(this.changedFlags | 1);
                FiltersScreenKt.FilterScreen(this.state, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = c0_2.F(this.changedFlags | 1);
                FiltersScreenKt.FilterContainer(this.state, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
