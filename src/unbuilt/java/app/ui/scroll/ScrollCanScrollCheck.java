/*
 * Derived-value lambda backing the scroll flags of ScrollState. $id 0 answers whether the current
 * index is below maxValueState.h(), and any other id answers whether the index is above 0; for
 * example, index 0 always gives backward false, while index 3 gives backward true.
 */
package app.ui.scroll;

import kotlin.jvm.functions.Function0;

public final class ScrollCanScrollCheck implements Function0 {
    public final int $id;
    public final ScrollState $state;

    public ScrollCanScrollCheck(ScrollState scrollState, int id) {
        this.$id = id;
        this.$state = scrollState;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                {
                    ScrollState scrollState = this.$state;
                    return Boolean.valueOf(scrollState.getIndex() < scrollState.maxValueState.h());
                }
            default:
                return Boolean.valueOf(this.$state.getIndex() > 0);
        }
    }
}
