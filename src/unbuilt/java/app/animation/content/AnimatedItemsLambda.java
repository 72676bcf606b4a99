/*
 * Packs a composable call and its arguments into a Function2 so Compose can run the same call
 * again when it recomposes that scope, using the stored items, content lambda and modifier each
 * time.
 */
package app.animation.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui8.UiHelpersKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * One restartable composable body for two screens, chosen by kind. Kind 0 calls AnimatedItems;
 * every other kind calls showMarketingCardCarousel. Both use the same items, content and modifier.
 */
public final class AnimatedItemsLambda implements Function2 {
    public final int kind;
    public final ArrayList items;
    public final Function1 content;
    public final Modifier modifier;

    /**
     * The first int is not stored. The kind comes from the second int, so a kind of 1 or higher
     * selects the carousel.
     */
    public AnimatedItemsLambda(int i, int i2, Modifier modifier, ArrayList arrayList, Function1 function1) {
        this.kind = i2;
        this.items = arrayList;
        this.content = function1;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming flags Integer is only null-checked. The call always gets
                // updateChangedFlags(1), which carries just the force bit.
                AnimatedItemsKt.AnimatedItems(this.items, this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                UiHelpersKt.showMarketingCardCarousel(this.items, this.content, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
