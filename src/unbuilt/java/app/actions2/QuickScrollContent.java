/*
 * Composable lambda object that draws one of two brand-screen parts for a shared BrandsSearchState
 * and click callback. Which part it draws is fixed by the kind given at construction.
 */
package app.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import brandsearch.BrandsSearchState;

public final class QuickScrollContent implements Function2 {
    public final int flags;
    public final Function1 onClick;
    public final BrandsSearchState state;
    public final int kind;

    public QuickScrollContent(BrandsSearchState brandsSearchState, Function1 onClick, int flags, int kind) {
        this.kind = kind;
        this.state = brandsSearchState;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 draws the brand list; every other value draws the search field.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The stored flags are passed with bit 0 forced on, so flags 4 become 5, before
                // going through c0_2.F.
                BrandsScreenKt.brandsList(this.state, this.onClick, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer searchComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                BrandsScreenKt.SearchField(this.state, this.onClick, searchComposer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
