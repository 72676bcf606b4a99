package app.productlisting.multiselect;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import dradavan.DradaVanScreenState;

/**
 * Function2 over a Composer and an int. Only body 0 reads the int. The other bodies always pass
 * flags derived from the constant 1.
 */
public final class BoxedContentLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DradaVanScreenState f$0;
    public final /* synthetic */ Function1 f$1;

    /**
     * Always selects body 0.
     */
    public /* synthetic */ BoxedContentLambda(DradaVanScreenState dradaVanScreenState, Function1 function1) {
        this.$r8$classId = 0;
        this.f$0 = dradaVanScreenState;
        this.f$1 = function1;
    }

    /**
     * i is never stored; only i2 matters, as the body selector.
     */
    public /* synthetic */ BoxedContentLambda(DradaVanScreenState dradaVanScreenState, Function1 function1, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = dradaVanScreenState;
        this.f$1 = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composerImpl;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                composerImpl = composer;
                // The low bit and whether (intValue & 3) != 2 decide if the body runs. For
                // example, intValue 2 gives 0 and false. When it is skipped, skipToGroupEnd keeps
                // the composer past this group.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    DradaVanScreenState dradaVanScreenState = this.f$0;
                    Function1 function1 = this.f$1;
                    // Passes 0 as flags here, unlike the other bodies.
                    DradaVanScreenKt.DradaVanScreen(dradaVanScreenState, function1, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                DradaVanScreenKt.DradaVanScaffold(this.f$0, this.f$1, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                DradaVanScreenKt.DradaVanScreen(this.f$0, this.f$1, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
