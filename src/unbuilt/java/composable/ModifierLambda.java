/*
 * Composable callback that passes two captured longs, a Modifier and an int-derived flag value to
 * ViewModelBridge.showModifier. Each invoke takes the Composer as its first argument and returns
 * Unit.
 */
package composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;
import bridge.ViewModelBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ModifierLambda implements Function2 {
    public final long $leftBorder;
    public final long $topBorder;
    public final Modifier $modifier;
    public final int $this_with;

    public ModifierLambda(long leftBorder, long topBorder, Modifier modifier, int thisWith) {
        this.$leftBorder = leftBorder;
        this.$topBorder = topBorder;
        this.$modifier = modifier;
        this.$this_with = thisWith;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        // ORs 1 into the captured int (4 becomes 5) and passes it through c0_2.F. The result is
        // handed on as the last showModifier argument.
        int $dirty$ = c0_2.F(this.$this_with | 1);
        ViewModelBridge.showModifier(this.$leftBorder, this.$topBorder, this.$modifier, composer, $dirty$);
        return Unit.INSTANCE;
    }
}
