/*
 * Composable callback for the checkout finalize screen. kind selects one of four
 * CheckoutFinalizeScreenKt functions, or, by default, a body that draws the processing or status
 * content plus a snackbar host. Every branch receives the same state and content callback. Only
 * the default branch reads the incoming flags to decide whether to draw at all.
 */
package app.compose.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    public final int kind;
    public final app.mapping2.CheckoutFinalizeScreenState state;
    public final Function1 content;

    /**
     * The two-argument form sets kind 4, which no case matches, so it always runs the default
     * branch with its skip check and snackbar.
     */
    public ScreenComposable(app.mapping2.CheckoutFinalizeScreenState state, Function1 content) {
        this.kind = 4;
        this.state = state;
        this.content = content;
    }

    /**
     * The third int is ignored. Kinds 0 to 3 pick a single function, and any other value behaves
     * as the default branch.
     */
    public ScreenComposable(app.mapping2.CheckoutFinalizeScreenState state, Function1 content,
            int ignored, int kind) {
        this.kind = kind;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        Composer composer = (Composer) arg0;
        // Only cast here. The null check or unboxing happens inside each branch, so a null value
        // throws NullPointerException there.
        Integer changedFlags = (Integer) arg1;
        switch (kind) {
            case 0:
                // Kinds 0 to 3 only check changedFlags for null and always pass RecomposeScopeImplKt.updateChangedFlags(1).
                changedFlags.getClass();
                CheckoutFinalizeScreenKt.ProcessingOrStatusContent(state, content,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                changedFlags.getClass();
                CheckoutFinalizeScreenKt.FinalizeScreen(state, content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                changedFlags.getClass();
                CheckoutFinalizeScreenKt.OrderStatusContent(state, content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                changedFlags.getClass();
                CheckoutFinalizeScreenKt.PaymentResultContent(state, content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                int flags = changedFlags;
                // Example: flags 2 gives 2 & 3 = 2, so changed is false and forceFlag is 0,
                // letting shouldExecute skip. Flags 3 gives changed true and forceFlag 1.
                boolean changed = (flags & 3) != 2;
                int forceFlag = flags & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, forceFlag)) {
                    app.mapping2.CheckoutFinalizeScreenState screenState = state;
                    Function1 screenContent = content;
                    // Draws the same content as kind 0, but passes 0 as the flags instead of
                    // updateChangedFlags(1).
                    CheckoutFinalizeScreenKt.ProcessingOrStatusContent(screenState, screenContent, composerImpl, 0);
                    snackbar.SnackbarState snackbarState = screenState.snackbarState;
                    // The DispatchAction is rebuilt only when screenContent differs from the last
                    // composition or nothing has been remembered yet. Index 10 makes the snackbar
                    // button send CheckoutCloseAction to content.
                    boolean invalid = composerImpl.changed(screenContent);
                    Object value = composerImpl.rememberedValue();
                    if (invalid || value == Composer.Companion.getEmpty()) {
                        value = new app.account2.DispatchAction(10, screenContent);
                        composerImpl.updateRememberedValue(value);
                    }
                    snackbar.ActionButtonHost.Show(snackbarState, (Function0) value, null, null, null,
                            composerImpl, 8, 28);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
