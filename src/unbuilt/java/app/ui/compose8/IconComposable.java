package app.ui.compose8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.c0_2;

import app.theme.ui.ThemeSnapshot;
import app.ui.style.StyleBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Same two-mode pattern as TextComposable, rendering a Banner.
 */
public final class IconComposable implements Function2 {
    // 0: content lambda, 1: restart lambda
    public final int mode;
    public final ThemeSnapshot icon;

    public IconComposable(ThemeSnapshot icon) {
        this.mode = 0;
        this.icon = icon;
    }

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
                // Only the low two bits count. A value of 2 means unchanged.
                boolean changed = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.O(flags & 1, changed)) {
                    // Content mode passes 8 directly.
                    StyleBanner.Banner(this.icon, composerImpl, 8);
                } else {
                    composerImpl.R();
                }
                return Unit.a;
            default:
                num.getClass();
                // 9 is the content-mode constant 8 plus 1.
                int updatedFlags = c0_2.F(9);
                StyleBanner.Banner(this.icon, composer, updatedFlags);
                return Unit.a;
        }
    }
}
