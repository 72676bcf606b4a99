/*
 * Adapts a deeplink loader screen state and a no-argument callback into a Compose content function
 * that draws an error screen. Variant 0 draws the full ErrorScreen and any other variant draws
 * ErrorContent, both with the same state and callback, and each call returns Unit.INSTANCE.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import deeplink.DeeplinkLoaderScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentAction implements Function2 {
    public final int variant;
    /**
     * Handed to the drawing function as is; this class never invokes it.
     */
    public final Function0 callback;
    public final DeeplinkLoaderScreenState state;

    public ContentAction(DeeplinkLoaderScreenState state, Function0 callback, int flags, int variant) {
        this.variant = variant;
        this.state = state;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0: {
                // Always passes updateChangedFlags(1) as the changed flags, whatever the caller supplied.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AppErrorScreenKt.ErrorScreen(this.state, this.callback, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AppErrorScreenKt.ErrorContent(this.state, this.callback, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
