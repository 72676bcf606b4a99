/*
 * Defers one ModalSheetKt.Scrim call, replaying the stored duration, content function and enabled
 * flag with the composer passed to invoke.
 */
package app.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetContentWrapper implements Function2 {
    public final long duration;
    public final Function0 content;

    public final boolean enabled;

    // the last argument is not used
    public SheetContentWrapper(long w, Function0 shape, boolean el, int flags) {
        duration = w;
        content = shape;
        enabled = el;
    }

    @Override
    public final Object invoke(Object obj, Object composer2) {
        androidx.compose.runtime.o_2 composerImpl = (androidx.compose.runtime.o_2) obj;
        ((Integer) composer2).getClass();
        // The flags are always F(1), whatever was passed to invoke or the constructor. The second
        // argument is only checked to be a non-null Integer.
        int ind = androidx.compose.runtime.c0_2.F(1);
        ModalSheetKt.Scrim(duration, content, enabled, composerImpl, ind);
        return Unit.INSTANCE;
    }
}
