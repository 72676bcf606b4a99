/*
 * Composable callback for the checkout summary. It either draws the screen with its footer plus an
 * action host built with login-or-register chooser arguments, or draws the full screen scaffold.
 * The first constructor sets kind 0 and the second kind 1, so the argument order picks the branch.
 * Kind 0 follows the composer's skip protocol and remembers its click handler across
 * recompositions; kind 1 always draws screenScaffold.
 */
package app.screens2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import checkout.summary.CheckoutSummaryScreenState;

import components.ActionButtonHost;
import components.SnackbarState;

import androidx.compose.runtime.Composer;

import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs;
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginChooserLambda implements Function2 {
    public LoginChooserLambda(CheckoutSummaryScreenState state, boolean isEnabled, Function1 onChange, Function0 onDismiss, SnackbarState loginArgs) {
        this.kind = 0;
        this.state = state;
        this.isEnabled = isEnabled;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.loginArgs = loginArgs;
    }

        public LoginChooserLambda(CheckoutSummaryScreenState state, boolean isEnabled, SnackbarState loginArgs, Function1 onChange, Function0 onDismiss, int flags) {
        this.kind = 1;
        this.state = state;
        this.isEnabled = isEnabled;
        this.loginArgs = loginArgs;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
    }

            @Override
            public final Object invoke(Object composerObj, Object changedObj) {
        boolean shouldCompose;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // Worked cases: changed 2 gives 2 & 3 = 2, so shouldCompose is false; changed 0 or
                // 3 gives another low pair, so shouldCompose is true. Bit 1 is passed on
                // separately.
                if ((intValue & 3) == 2) {
                    shouldCompose = false;
                } else {
                    shouldCompose = true;
                }
                // The composer decides from both values whether to run the body; when it does not,
                // the else branch skips the group so the composer's position stays consistent.
                if (composer.shouldExecute(shouldCompose, intValue & 1)) {
                    CheckoutSummaryContent.screenWithFooter(this.state, this.isEnabled, this.onChange, this.onDismiss, composer, 0);
                    Function1 function1 = this.onChange;
                    SnackbarState snackbarState = this.loginArgs;
                    boolean changed = composer.changed(function1);
                    Object remembered = composer.rememberedValue();
                    // The callback is rebuilt only when onChange differs from the last composition
                    // or nothing is stored yet; otherwise the same Function0 instance is reused.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // Kind 2 makes the callback send CheckoutActionAlt through onChange.
                        remembered = new EventCallbackAction(2, function1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    PostLoginDestination.Home home = PostLoginDestination.Home.instance;
                    PostLoginDestination.Cart cart = PostLoginDestination.Cart.instance;
                    // The chooser arguments take cart first and home second; the two trailing
                    // integers go to Content unchanged.
                    ActionButtonHost.Content(snackbarState, function0, null, null, new LoginOrRegisterChooserArgs(cart, home, 4), composer, 32776, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Kind 1 does not read the changed value and always composes, passing
                // updateChangedFlags(513).
                int flags = RecomposeScopeImplKt.updateChangedFlags(1 | 512);
                CheckoutSummaryScreenState state = this.state;
                boolean isEnabled = this.isEnabled;
                SnackbarState snackbarState = this.loginArgs;
                Function1 onChange = this.onChange;
                Function0 onDismiss = this.onDismiss;
                CheckoutSummaryContent.screenScaffold(state, isEnabled, snackbarState, onChange, onDismiss, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

        public final CheckoutSummaryScreenState state;
    public final boolean isEnabled;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final SnackbarState loginArgs;
    public final int kind;
}
