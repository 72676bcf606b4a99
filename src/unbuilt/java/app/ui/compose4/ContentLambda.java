/*
 * Serves as a two-argument Compose content function holding a boolean, changed flags and a variant
 * number. Variant 0 renders SplashContent.render, and any other variant renders
 * FiltersScreenKt.showTopSpacer, each with the stored boolean.
 */
package app.ui.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import splash.SplashContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.filters2.FiltersScreenKt;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final boolean flag;
    public final int changedFlags;

    /**
     * Stored under different names: the third argument becomes the variant, the first the boolean
     * flag and the second the changed flags.
     */
    public ContentLambda(boolean content, int changed, int scaffoldPadding) {
        this.variant = scaffoldPadding;
        this.flag = content;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // Sets bit 0 of the stored flags and passes them through updateChangedFlags before
                // calling the composable with the invoking Composer. The int second argument is
                // read and ignored.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SplashContent.render(this.flag, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer)obj;
                ((Number)obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FiltersScreenKt.showTopSpacer(this.flag, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
