/*
 * Interval entry for a lazy layout that holds the item content function and the key function;
 * getKey returns the stored key function unchanged.
 */
package lazy.scroll;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

public final class LazyLayoutItem implements LazyLayoutIntervalContent.Interval {

    public final Function4 itemContent;
    public final Function1 keyFunction;

    public LazyLayoutItem(Function1 keyFunction, Function4 itemContent) {
        this.keyFunction = keyFunction;
        this.itemContent = itemContent;
    }

    @Override
    public final Function1 getKey() {
        return keyFunction;
    }
}
