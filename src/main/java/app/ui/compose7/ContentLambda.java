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
 * each constructor fixes kind.
 */
public final class ContentLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object modifierOrOnBack;
    public final /* synthetic */ int flagsOrCount;
    public final /* synthetic */ int defaultsOrFlags;

    /**
     * Selects the default branch and keeps the Function0 in modifierOrOnBack.
     */
    public /* synthetic */ ContentLambda(int offersCount, int changed, Function0 onBackPressed) {
        this.kind = 1;
        this.modifierOrOnBack = onBackPressed;
        this.flagsOrCount = offersCount;
        this.defaultsOrFlags = changed;
    }

    /**
     * Selects body 0 and keeps the Modifier in modifierOrOnBack.
     */
    public /* synthetic */ ContentLambda(Modifier modifier, int changed, int defaults) {
        this.kind = 0;
        this.modifierOrOnBack = modifier;
        this.flagsOrCount = changed;
        this.defaultsOrFlags = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // flagsOrCount carries the flags and defaultsOrFlags the trailing int. In the default
                // branch flagsOrCount is the first argument and defaultsOrFlags the flags.
                PlaceholderBlockKt.PlaceholderBlock((Modifier) this.modifierOrOnBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.flagsOrCount | 1), this.defaultsOrFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ProductOffersKt.ProductOffersTopBar(this.flagsOrCount, (Function0) this.modifierOrOnBack, composer2, RecomposeScopeImplKt.updateChangedFlags(this.defaultsOrFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
