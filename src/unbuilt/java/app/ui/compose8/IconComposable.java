/*
 * A Function2 that renders StyleBanner.Banner for one ThemeSnapshot. Mode 0 checks the incoming
 * changed flags and may skip to the group end. Mode 1 ignores the incoming value apart from a null
 * check, derives flags from the fixed 9 through updateChangedFlags, and always calls Banner.
 */
package app.ui.compose8;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.theme.ui.ThemeSnapshot;
import app.ui.style.StyleBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
    // 0: content lambda, 1: restart lambda
    public final int mode;
    public final ThemeSnapshot icon;

    public IconComposable(ThemeSnapshot icon) {
        this.mode = 0;
        this.icon = icon;
    }

    /**
     * The int argument is never read; having it alone selects mode 1.
     */
    public IconComposable(ThemeSnapshot icon, int i) {
        this.mode = 1;
        this.icon = icon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (mode) {
            case 0:
                int flags = num;
                // A flags value of 2 gives changed false with bit 0 clear, the case where
                // shouldExecute can skip. A value of 3 gives changed true.
                boolean changed = (flags & 3) != 2;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, flags & 1)) {
                    StyleBanner.Banner(this.icon, composerImpl, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // getClass() throws NullPointerException if the restart call passes a null
                // Integer.
                num.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
                StyleBanner.Banner(this.icon, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
