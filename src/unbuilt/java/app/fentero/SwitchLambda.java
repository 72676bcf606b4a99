/*
 * Renders one of three row composables by kind: PriceRows, FilterRows or ShimmerRows. Each gets
 * the stored int and the Composer taken from the first invoke argument.
 */
package app.fentero;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.price.AdditionalPriceDataViewEntity;

import app.text3.TextBoundaryIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    public final int kind;
    public final int resourceId;

    /**
     * The second argument is ignored, and i is stored as resourceId whatever value it holds.
     */
    public SwitchLambda(int i, int unused, int kind) {
        this.kind = kind;

        this.resourceId = i;

    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 use two AdditionalPriceDataViewEntity classes from different packages, so
        // the fully qualified names decide the target; any other kind reaches ShimmerRows.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                AdditionalPriceDataViewEntity.PriceRows(this.resourceId, composer, c0_2.F(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                util.filter.AdditionalPriceDataViewEntity.FilterRows(this.resourceId, composer, c0_2.F(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = c0_2.F(1);
                TextBoundaryIterator.ShimmerRows(this.resourceId, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
