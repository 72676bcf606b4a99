/*
 * Collects lazy list content by running the given builder function on itself during construction.
 * It exposes the collected intervals through h.
 */
package app.dispatch;

import androidx.compose.foundation.lazy.layout.k1_2;
import androidx.compose.foundation.lazy.layout.m_2;

import app.callbacks.ModuleLambda;

import kotlin.jvm.functions.Function1;

public final class LazyListBuilder extends m_2 {
    public static final ModuleLambda DEFAULT_PREFETCH_COUNT = new ModuleLambda(10);
    public final LazyListScope scope = new LazyListScope(this);
    public final k1_2 intervals = new k1_2();

    public LazyListBuilder(Function1 function1) {
        // This runs after the field initializers, so scope and intervals already exist when the
        // builder runs.
        function1.invoke(this);
    }

    @Override
    public final k1_2 h() {
        return this.intervals;
    }
}
