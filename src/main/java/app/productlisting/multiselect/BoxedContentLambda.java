/*
 * Compose content lambda that receives a Composer and an int of changed flags, then draws one of
 * two DradaVanScreenKt composables for the captured screen state and event callback. kind picks
 * the body: the two-argument constructor fixes it at 0, and the four-argument one copies classId.
 * Body 0 checks the flags before drawing, while the other bodies always draw and pass flags built
 * by updateChangedFlags(1).
 */
package app.productlisting.multiselect;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import dradavan.DradaVanScreenState;

public final class BoxedContentLambda implements Function2 {
    /**
     * 0 runs the checked DradaVanScreen body, 1 runs DradaVanScaffold, and any other value runs
     * DradaVanScreen with no check.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ DradaVanScreenState screenState;
    public final /* synthetic */ Function1 uiEvent;

    public /* synthetic */ BoxedContentLambda(DradaVanScreenState dradaVanScreenState, Function1 function1) {
        this.kind = 0;
        this.screenState = dradaVanScreenState;
        this.uiEvent = function1;
    }

    /**
     * changed is never stored; only classId matters, as the body selector.
     */
    public /* synthetic */ BoxedContentLambda(DradaVanScreenState dradaVanScreenState, Function1 function1, int changed, int classId) {
        this.kind = classId;
        this.screenState = dradaVanScreenState;
        this.uiEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composerImpl;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                composerImpl = composer;
                // The first argument is false only when the low two flag bits equal 2. For
                // example, changedArg 2 gives false and 0, and changedArg 5 gives true and 1.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    DradaVanScreenState dradaVanScreenState = this.screenState;
                    Function1 function1 = this.uiEvent;
                    DradaVanScreenKt.DradaVanScreen(dradaVanScreenState, function1, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The incoming int is read but not used; the flags come from updateChangedFlags(1)
                // alone.
                DradaVanScreenKt.DradaVanScaffold(this.screenState, this.uiEvent, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                DradaVanScreenKt.DradaVanScreen(this.screenState, this.uiEvent, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
