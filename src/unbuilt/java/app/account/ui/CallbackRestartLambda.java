/*
 * Restart lambda that calls one of six composables with a captured Function1, chosen by kind. Each
 * branch casts the Composer, unboxes the changed argument without using it, builds the flags to
 * pass on and returns Unit. Kinds 0 and 2 each have their own constructor. The third constructor
 * accepts any kind, and any kind outside 0 to 4 renders intentContent.
 */
package app.account.ui;

import actioncontent.ActionContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;
import com.valvotra.modivoapp.feature.checkout.checkout.CheckoutScreenContents;
import eventcontent.EventContentKt;
import indexedcontent.IndexedContentKt;
import intentcontent.IntentContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackRestartLambda implements Function2 {

    public final int kind;
    public final Function1 callback;
    // Changed-flags for most kinds; for kind 2 it is the first argument of the content call
    public final int value;

    /**
     * Builds kind 0, the funds screen.
     */
    public CallbackRestartLambda(int value, Function1 callback) {
        kind = 0;
        this.callback = callback;
        this.value = value;
    }

    /**
     * Builds kind 2. The trailing int is not stored, and value and callback keep the same order as
     * in the kind-0 constructor.
     */
    public CallbackRestartLambda(int value, Function1 callback, int marker) {
        kind = 2;
        this.value = value;
        this.callback = callback;
    }

    /**
     * Callback comes first here, unlike in the other two constructors, and the kind is stored
     * without any check.
     */
    public CallbackRestartLambda(Function1 callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer composer_ = (Composer) composer;
        Integer changed_ = (Integer) changed;
        switch (kind) {
            case 0:
                changed_.intValue();
                // value with bit 0 set goes through c0_2.F; for example, value 6 becomes 7.
                int i = c0_2.F(value | 1);
                FundsCardHolder.fundsScreen(callback, composer_, i);
                return Unit.INSTANCE;

            case 1:
                changed_.intValue();
                int i1 = c0_2.F(value | 1);
                CheckoutScreenContents.checkoutHeader(callback, composer_, i1);
                return Unit.INSTANCE;

            case 2:
                changed_.intValue();
                // Flags here are built from 1 alone, not from value | 1.
                int i2 = c0_2.F(1);
                IndexedContentKt.indexedContent(value, callback, composer_, i2);
                return Unit.INSTANCE;

            case 3:
                changed_.intValue();
                int i3 = c0_2.F(value | 1);
                ActionContentKt.actionContent(callback, composer_, i3);
                return Unit.INSTANCE;

            case 4:
                changed_.intValue();
                int i4 = c0_2.F(value | 1);
                EventContentKt.eventContent(callback, composer_, i4);
                return Unit.INSTANCE;

            default:
                changed_.intValue();
                int i5 = c0_2.F(value | 1);
                IntentContentKt.intentContent(callback, composer_, i5);
                return Unit.INSTANCE;
        }
    }
}
