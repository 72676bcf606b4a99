/*
 * Two Function1 callbacks over one g1_2, chosen by tag a. Tag 0 finds a key's index by scanning
 * the provider's current keys. Any other tag checks an index against the item count, launches an
 * f1_2 coroutine for it in the scope from state.x0(), and returns true without waiting.
 */
package app.di18;

import app.checks.Preconditions;
import app.coroutines.CoroutineBridge;

import kotlin.jvm.functions.Function1;

import unnamed.Utils;

public final class d1_2 implements Function1 {
    public final int a;
    public final g1_2 b;

    public d1_2(g1_2 state, int i) {
        a = i;
        b = state;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.a) {
            case 0:
                {
                    // The provider is fetched from state.o on every call, so the scan sees the
                    // current items. Each key's equals is called in turn; for keys [x, y, z] and
                    // p=y the result is 1.
                    e0_2 itemProvider = (e0_2) this.b.o.invoke();
                    int itemCount = itemProvider.a();
                    int i = 0;
                    // index of the item with the given key, or -1
                    while (true) {
                        if (i < itemCount) {
                            if (!itemProvider.getKey(i).equals(p)) {
                                i++;
                                continue;
                            }
                        } else {
                            i = -1;
                        }
                        return i;
                    }
                }
            default:
                {
                    int index = (Integer) p;
                    g1_2 state = this.b;
                    e0_2 itemProvider = (e0_2) state.o.invoke();
                    // Indices outside [0, count) go to Preconditions.fail with a message naming
                    // the bounds; for example, index 5 with 5 items reports "[0, 5)".
                    if (index < 0 || index >= itemProvider.a()) {
                        Preconditions.fail(Utils.newBuilderIntStrings(index, "Can't scroll to index ", ", it is out of bounds [0, ")
                                .append(itemProvider.a()).append(')').toString());
                    }
                    CoroutineBridge.launch(state.x0(), null, new f1_2(state, index, null), 3);
                    return Boolean.TRUE;
                }
        }
    }
}
