/*
 * Float callback that compares the given value with the index of a captured ScrollState. Only when
 * the index is larger does it launch a coroutine in the captured scope, and variant picks which
 * coroutine type is started.
 */
package app.filters2;

import app.ui.scroll.ScrollState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class ThresholdCallback implements Function1 {
    public final int variant;
    public final ScrollState $lazyListState;
    public final CoroutineScope $threshold;

    public ThresholdCallback(ScrollState scrollState, CoroutineScope coroutineScope, int i) {
        this.variant = i;
        this.$lazyListState = scrollState;
        this.$threshold = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // The argument must be a non-null Float; anything else fails on this cast before either
        // branch runs.
        float fFloatValue = ((Float) obj).floatValue();
        switch (i) {
            case 0:
                ScrollState scrollState = this.$lazyListState;
                // The comparison is strict. With getIndex() 5 and value 5.0 nothing launches; with
                // value 4.0 a CmsVisibilityRules coroutine receives the state and 4.0.
                if (scrollState.getIndex() > fFloatValue) {
                    BuildersKt.launch(this.$threshold, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CmsVisibilityRules(scrollState, fFloatValue, null));
                }
                break;
            // Every variant other than 0 takes this branch and starts SoftUpdateConfigItem
            // instead.
            default:
                ScrollState scrollState2 = this.$lazyListState;
                if (scrollState2.getIndex() > fFloatValue) {
                    BuildersKt.launch(this.$threshold, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SoftUpdateConfigItem(scrollState2, fFloatValue, null));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
