/*
 * Restarts one of two FiltersScreenKt composables, chosen by kind, passing the stored state and
 * onAction with a changed value built from changedFlags.
 */
package app.ui.compose5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.filter2.AggregatedFilterViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int changedFlags;
    /**
     * 0 selects ShowMoreOptions; any other value selects AggregatedSizeFilter.
     */
    public final int kind;

    public final Function1 onAction;

    public final AggregatedFilterViewItem state;

    public ActionLambda(AggregatedFilterViewItem state, Function1 onAction, int changedFlags, int kind) {
        this.kind = kind;

        this.state = state;

        this.onAction = onAction;

        this.changedFlags = changedFlags;

    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // changedFlags | 1 turns the lowest bit on before c0_2.F sees it; for example 6
                // becomes 7, while 7 stays 7. The second invoke argument is not read.
                int changed = c0_2.F(this.changedFlags | 1);
                FiltersScreenKt.ShowMoreOptions(this.state, this.onAction, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = c0_2.F(this.changedFlags | 1);
                FiltersScreenKt.AggregatedSizeFilter(this.state, this.onAction, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
