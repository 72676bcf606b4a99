/*
 * Composable callback that renders one of two screens with the stored change and dismiss
 * callbacks: kind 0 draws the checkout stepper, and any other kind draws the account removal info
 * screen.
 */
package app.screens2;

import account.delete.RemoveAccountScreensKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda implements Function2 {
    public ComposableActionLambda(Function1 onChange, Function0 onDismiss, int flags, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

            @Override
            public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        Integer changed = (Integer) changedObj;
        switch (this.kind) {
            case 0: {
                // Unboxing forces a NullPointerException for a null changed argument.
                changed.intValue();
                // Bit 1 is always ORed into the stored flags before they pass through c0_2.F, so a
                // flags value of 0 arrives as 1.
                CheckoutSummaryContent.checkoutStepper(this.onChange, this.onDismiss, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                // Any kind other than 0, negative ones included, lands here.
                RemoveAccountScreensKt.RemoveAccountInfoScreen(this.onChange, this.onDismiss, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

        public final Function1 onChange;
    public final Function0 onDismiss;
    public final int kind;
    public final int flags;
}
