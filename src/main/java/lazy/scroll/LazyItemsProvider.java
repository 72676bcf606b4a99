/*
 * Lazy-layout content made of a single interval: the constructor registers count items that all
 * share one LazyLayoutItem carrying the key function and item content, and getIntervals hands that
 * fixed list to the layout.
 */
package lazy.scroll;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

public final class LazyItemsProvider extends LazyLayoutIntervalContent {
    @Override
    public final MutableIntervalList getIntervals() {
        return this.intervals;
    }

    public final MutableIntervalList intervals;
    public final Function1 keyFunction;

    public LazyItemsProvider(Function4 itemContent, Function1 keyFunction, int count) {
        this.keyFunction = keyFunction;
        MutableIntervalList intervalList = new MutableIntervalList();
        intervalList.addInterval(count, new LazyLayoutItem(keyFunction, itemContent));
        this.intervals = intervalList;
    }
}
