/*
 * Wraps a list and an item action callback as a Compose function of a Composer and an Integer,
 * drawing them either with IdConverter.ItemList or with IdConverter.ItemGrid. Variants 0 and 1
 * choose the list; 2 and any other value choose the grid. Every path passes c0_2.F(1) as the
 * changed mask and ignores the caller's value beyond its type check.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import converters.IdConverter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final int variant;
    /**
     * Raw List handed as is to ItemList or ItemGrid; this class never reads or copies its
     * elements.
     */
    public final List items;
    public final Function1 onAction;

    public ListLambda(List list, Function1 onAction, int flags, int variant) {
        this.variant = variant;
        this.items = list;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0: {
                int changedFlags = c0_2.F(1);
                IdConverter.ItemList(this.items, this.onAction, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = c0_2.F(1);
                IdConverter.ItemList(this.items, this.onAction, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = c0_2.F(1);
                IdConverter.ItemGrid(this.items, this.onAction, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = c0_2.F(1);
                IdConverter.ItemGrid(this.items, this.onAction, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
