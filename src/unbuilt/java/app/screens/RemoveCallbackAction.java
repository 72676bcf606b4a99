/*
 * Wraps a Handler and a Runnable as a no-argument function that cancels pending posts of that
 * runnable, undoing what PostAction queues when built with the same pair. Variant 0 also reads
 * DeeplinkLoaderScreen.Companion first.
 */
package app.screens;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveCallbackAction implements Function0 {
    public final int variant;
    public final Handler handler;
    public final Runnable runnable;

    public RemoveCallbackAction(Handler handler, Runnable runnable, int variant) {
        this.variant = variant;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Runnable runnable = this.runnable;
        Handler handler = this.handler;
        switch (variant) {
            case 0:
                // Reading the static field makes sure the screen class is initialized.
                DeeplinkLoaderScreen.Companion companion = DeeplinkLoaderScreen.Companion;
                // removeCallbacks matches the runnable by identity and does nothing when none is
                // pending, so calling it again has no further effect.
                handler.removeCallbacks(runnable);
                return Unit.INSTANCE;
            default:
                handler.removeCallbacks(runnable);
                return Unit.INSTANCE;
        }
    }
}
