/*
 * A zero-argument callback that passes its captured index, boxed as an Integer, to the
 * one-argument onClick function and then returns Unit; the value onClick returns is discarded.
 */
package app.ui.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexClickAction implements Function0 {
    public final Function1 onClick;
    public final int index;

    public IndexClickAction(int index, Function1 onClick) {
        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Function1 onClick = this.onClick;
        Integer index = this.index;
        onClick.invoke(index);
        return Unit.INSTANCE;
    }
}
