package app.ui.compose7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.productoffers.ProductOffersKt;

import placeholders.PlaceholderBlockKt;

/**
 * Function2 taking a Composer and an int. Which body runs depends on the constructor used, since
 * each constructor fixes $r8$classId.
 */
public final class ContentLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;

    /**
     * Selects the default branch and keeps the Function0 in f$0.
     */
    public /* synthetic */ ContentLambda(int i, int i2, Function0 function0) {
        this.$r8$classId = 1;
        this.f$0 = function0;
        this.f$1 = i;
        this.f$2 = i2;
    }

    /**
     * Selects body 0 and keeps the Modifier in f$0.
     */
    public /* synthetic */ ContentLambda(Modifier modifier, int i, int i2) {
        this.$r8$classId = 0;
        this.f$0 = modifier;
        this.f$1 = i;
        this.f$2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // f$1 carries the flags and f$2 the trailing int. In the default branch f$1 is the
                // first argument and f$2 the flags.
                PlaceholderBlockKt.PlaceholderBlock((Modifier) this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1), this.f$2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ProductOffersKt.ProductOffersTopBar(this.f$1, (Function0) this.f$0, composer2, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
        }
    }
}
