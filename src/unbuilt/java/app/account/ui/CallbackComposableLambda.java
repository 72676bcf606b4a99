/*
 * Restart lambda for three funds-card composables that share one captured callback. On invoke it
 * casts the Composer and unboxes but ignores the changed argument. It then calls the section,
 * header or footer composable by kind: kind 0 is the section, kind 1 the header, and any other
 * kind the footer.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackComposableLambda implements Function2 {

    public final int kind;
    public final Function1 callback;
    public final int flags;

    public CallbackComposableLambda(Function1 callback, int flags, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer composer_ = (Composer) composer;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                // Every branch sets bit 0 of the stored flags before passing them through c0_2.F;
                // for example, flags 4 becomes 5.
                int i = c0_2.F(this.flags | 1);
                FundsCardHolder.fundsSection(callback, composer_, i);
                return Unit.INSTANCE;

            case 1:
                int i1 = c0_2.F(this.flags | 1);
                FundsCardHolder.fundsHeader(callback, composer_, i1);
                return Unit.INSTANCE;

            default:
                int i2 = c0_2.F(this.flags | 1);
                FundsCardHolder.fundsFooter(callback, composer_, i2);
                return Unit.INSTANCE;
        }
    }
}
