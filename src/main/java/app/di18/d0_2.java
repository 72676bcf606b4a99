/*
 * Restart lambda that draws one item of an e0_2 provider. It captures the item index and key. When
 * the composer agrees to run, it calls the provider's d with them and a changed value of 0;
 * otherwise it skips to the group end.
 */
package app.di18;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class d0_2 implements Function2 {
    public final e0_2 a;
    public final int b;
    public final Object c;

    public d0_2(int itemIndex, e0_2 itemProvider, Object key) {
        super();
        this.a = itemProvider;
        this.b = itemIndex;
        this.c = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // skip the item when the changed flags allow it
        boolean shouldExecute = (changed & 3) != 2;
        // Example: changed=2 gives shouldExecute false with force bit 0, so the composer may skip
        // the item.
        int forceBit = changed & 1;
        if (composer.shouldExecute(shouldExecute, forceBit)) {
            int index = this.b;
            Object key = this.c;
            a.d(index, key, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
