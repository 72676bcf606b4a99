/*
 * Defers one ModalSheetLayout call. The constructor captures background, colour, sheet state,
 * layout policy, elevation and width bounds, and invoke replays them with the composer it
 * receives.
 */
package app.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import o1.l0_2;

public final class SheetBackgroundWrapper implements Function2 {
    public final d1.b_2 background;
    public final h1.r_2 contentColor;
    public final SheetState sheetState;
    public final l0_2 layoutPolicy;
    public final float elevation;
    public final long minWidth;
    public final long maxWidth;
    public final int changedFlags;

    public SheetBackgroundWrapper(d1.b_2 backgrounf, h1.r_2 contentColor, SheetState sheetState, l0_2 layoutPolicy, float elevation, long minWidth, long maxWidth, int cf) {
        this.background = backgrounf;
        this.contentColor = contentColor;
        this.sheetState = sheetState;
        this.layoutPolicy = layoutPolicy;
        this.elevation = elevation;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.changedFlags = cf;
    }

    @Override
    public final Object invoke(Object composer, Object cf) {
        androidx.compose.runtime.o_2 composer2 = (androidx.compose.runtime.o_2) composer;
        ((Integer) cf).getClass();
        // The flags recorded at construction are ORed with 1 before c0_2.F, so the call ignores
        // the flags passed to invoke.
        int updatedFlags = androidx.compose.runtime.c0_2.F(changedFlags | 1);
        ModalSheetKt.ModalSheetLayout(background, contentColor, sheetState, layoutPolicy, elevation, minWidth, maxWidth, composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
