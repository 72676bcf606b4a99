/*
 * Adapts a two-argument Compose call to ComposeLayoutHelpers.renderValue, passing the stored flags
 * and value with state adjusted for the call.
 */
package ui.textmenu.platform;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2
{

    public final int kind;
    public final int flags;
    public final long value;
    public final int state;

    /**
     * The parameter order is flags, state, kind, value, which differs from the field order, so
     * callers must pass them in this order.
     */
    public ComposeLambda2(int flags, int state, int kind, long value)
    {
        this.kind = kind;
        this.flags = flags;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // The first argument must be a Composer, and the second is never read.
        Composer composer = (Composer)obj;
        // kind does not change the output; both branches render flags and value with bit 0 of
        // state forced on.
        switch(kind)
        {
            case 0:
            {
                int i = c0_2.F(state | 1);
                ComposeLayoutHelpers.renderValue(flags, value, composer, i);
                return Unit.INSTANCE;
            }
            default:
            {
                int i = c0_2.F(state | 1);
                ComposeLayoutHelpers.renderValue(flags, value, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
