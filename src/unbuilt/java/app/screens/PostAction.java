/*
 * Turns a Handler and a Runnable into a one-argument function that posts the runnable each time it
 * is invoked. The argument is cast to NavigationResult, so a value of another type throws
 * ClassCastException, while null passes the cast. Variant 0 also touches
 * DeeplinkLoaderScreen.Companion first.
 */
package app.screens;

import android.os.Handler;

import com.valvotra.modivoapp.android.navigation.NavigationResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostAction implements Function1 {
    public final int variant;
    public final Handler handler;
    public final Runnable runnable;

    public PostAction(Handler handler, Runnable runnable, int variant) {
        this.variant = variant;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int variant = this.variant;
        Runnable runnable = this.runnable;
        Handler handler = this.handler;
        NavigationResult navigationResult = (NavigationResult) arg;
        switch (variant) {
            case 0:
                // Reading the static field makes sure the screen class is initialized.
                DeeplinkLoaderScreen.Companion companion = DeeplinkLoaderScreen.Companion;
                // Handler.post only queues the runnable; it runs later on the handler's looper
                // thread, not inside invoke.
                handler.post(runnable);
                // Returns Unit.INSTANCE whatever happened with the post.
                return Unit.INSTANCE;
            default:
                handler.post(runnable);
                return Unit.INSTANCE;
        }
    }
}
