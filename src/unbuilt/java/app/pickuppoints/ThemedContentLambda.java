/*
 * Stores the arguments for one of two pickup point composables so they can be run later as a
 * Function2 taking a Composer and an Integer. kind chooses SearchInput or PickupPointsList, and
 * both get the stored theme and content callback. Before the call, the stored flags are ORed with
 * 1 and passed through c0_2.F.
 */
package app.pickuppoints;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.flow2.ScreenStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final Function1 content;
    public final int flags;
    // 0 renders the search input, any other value the pickup points list
    public final int kind;
    public final ScreenStateFlow theme;

    public ThemedContentLambda(ScreenStateFlow screenStateFlow, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.theme = screenStateFlow;
        this.content = function1;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // For example, stored flags of 4 become 5 before c0_2.F.
                int updatedFlags = c0_2.F(this.flags | 1);
                PickupPointsScreenKt.SearchInput(this.theme, this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                int updatedFlags2 = c0_2.F(this.flags | 1);
                PickupPointsScreenKt.PickupPointsList(this.theme, this.content, composer, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
