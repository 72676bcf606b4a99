/*
 * Wraps a ProgressSpec and an index as a two-argument lambda that renders
 * ColorSwatchPalette.OverflowLabel. The constructor chosen fixes the mode, and invoke branches on
 * that mode.
 */
package app.colorswatch;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {
    public final int mode;
    public final ProgressSpec state;
    public final int index;

    /**
     * Mode 0: the third argument is not stored, and invoke passes updateChangedFlags(1) as the
     * flags.
     */
    public ProgressContent(ProgressSpec state, int intParam, int ignored) {
        this.mode = 0;
        this.state = state;
        this.index = intParam;
    }

    public ProgressContent(ProgressSpec state, int index) {
        this.mode = 1;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObj, Object arg1) {
        Composer composer = (Composer) composerObj;
        switch (this.mode) {
            case 0:
                ColorSwatchPalette.OverflowLabel(this.state, this.index, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Mode 1 reads change bits from arg1; when its low two bits equal 2 the composer
                // may skip, e.g. i=2 can skip but i=3 always renders.
                int i = ((Integer) arg1).intValue();
                Composer composerImpl = composer;
                // Skip the content when the composer reports nothing changed
                if (composerImpl.shouldExecute((i & 3) != 2, i & 1)) {
                    ColorSwatchPalette.OverflowLabel(this.state, this.index, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
