/*
 * Stores one composable call as a Function2 of Composer and int, so the captured call can be
 * replayed with a fresh Composer. The constructor captures the gift card entity, the modifier,
 * both callbacks and the changed flags. invoke() calls the read-only content for kind 0 and the
 * editable content for every other kind.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {

    /**
     * Zero selects GiftCardReadOnlyContent. Any other value selects GiftCardEditableContent.
     */
    public final int kind;
    public final int flags;
    public final Function0 onDismiss;

    public final Function1 onChange;
    public final Modifier content;
    public final GiftCardViewEntity state;

    @Override
    public final Object invoke(final Object param1, final Object param2) {
        switch (this.kind) {
            case 0:
                // Both arguments are cast without checks. A non-Composer first argument or a
                // non-Integer second argument throws ClassCastException, and a null second
                // argument throws NullPointerException when unboxed.
                return invoke0((Composer) param1, ((Integer) param2).intValue());
            default:
                return invoke1((Composer) param1, ((Integer) param2).intValue());
        }
    }

    private Unit invoke1(final Composer param1, final int param2) {
        // The changed flags come from the captured flags field with bit 0 forced on and are passed
        // through updateChangedFlags. The same rule applies in the read-only path.
        GiftCardViewKt.GiftCardEditableContent(state, content, onChange, onDismiss, param1,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    private Unit invoke0(final Composer param1, final int param2) {
        GiftCardViewKt.GiftCardReadOnlyContent(state, content, onChange, onDismiss, param1,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    public ComposableInvoker(GiftCardViewEntity entity, Modifier modifier,
            Function1 function1, Function0 function0, int i, int id) {
        this.kind = id;
        this.state = entity;
        this.content = modifier;
        this.onChange = function1;
        this.onDismiss = function0;
        this.flags = i;
    }
}
