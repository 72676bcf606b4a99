/*
 * Composable callback that redraws the checkout summary with a stored state, enabled flag and
 * callbacks. Kind 0 draws the screen with its footer, and any other kind draws the bare screen
 * content. Each branch passes the fixed value 1 through c0_2.F rather than a value from the
 * caller.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import checkout.summary.CheckoutSummaryScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposableLambda implements Function2 {

    public DelegatingComposableLambda(CheckoutSummaryScreenState state, boolean isEnabled, Function1 onChange, Function0 onDismiss, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.isEnabled = isEnabled;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // kind is fixed at construction, so one instance always draws the same screen.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                CheckoutSummaryContent.screenWithFooter(this.state, this.isEnabled, this.onChange, this.onDismiss, composer, c0_2.F(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                CheckoutSummaryContent.screenContent(this.state, this.isEnabled, this.onChange, this.onDismiss, composer, c0_2.F(1));
                return Unit.INSTANCE;
            }
        }
    }

    public final CheckoutSummaryScreenState state;
    public final boolean isEnabled;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final int kind;
}
