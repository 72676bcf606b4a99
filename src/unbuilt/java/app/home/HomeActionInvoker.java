/*
 * Turns one HomeViewModel intent into a no-argument callback. kind 0 sends RefreshIntent, any
 * other kind sends ReloadIntent, and both return Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeActionInvoker implements Function0<Object> {
    public final int kind;
    public final HomeViewModel owner;

    public HomeActionInvoker(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.owner = homeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        HomeViewModel homeViewModel = this.owner;
        // kind and owner are final, so a given instance always sends the same intent to the same
        // view model.
        switch (i) {
            case 0:
                io.sentry.hints.j_2 hint = HomeScreen.sentryHint;
                homeViewModel.handleIntent(RefreshIntent.INSTANCE);
                return Unit.INSTANCE;
            default:
                io.sentry.hints.j_2 hint2 = HomeScreen.sentryHint;
                homeViewModel.handleIntent(ReloadIntent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
