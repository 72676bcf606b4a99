/*
 * Two-argument composable callback whose kind picks what it draws: 0 calls
 * CmsCounterComponent.Content and any other value calls SnackbarLayoutKt.SnackbarHost, both with
 * the stored SnackbarState and block and a composer taken from the first argument.
 */
package app.splash;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import app.flow2.SnackbarState;
import app.onboarding2.SnackbarLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final int kind;
    public final SnackbarState content;
    public final Function1 block;

    public ContentInvoker(SnackbarState function, Function1 function2, int i, int i2) {
        this.kind = i2;
        this.content = function;
        this.block = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        switch (kind) {
            case 0:
                o_2 composer2 = (o_2) composer;
                ((Number) obj).intValue();
                int f = c0_2.F(1);
                CmsCounterComponent.Content(content, block, composer2, f);
                return Unit.INSTANCE;
            default:
                o_2 composer3 = (o_2) composer;
                ((Number) obj).intValue();
                int f2 = c0_2.F(1);
                SnackbarLayoutKt.SnackbarHost(content, block, composer3, f2);
                return Unit.INSTANCE;
        }
    }
}
