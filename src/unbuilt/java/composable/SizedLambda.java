/*
 * Composable callback that calls ViewModelBridge.render with three captured longs, the Composer
 * from its first argument and a constant-derived flag value. It returns Unit.
 */
package composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;
import bridge.ViewModelBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedLambda implements Function2 {
    public final long $this_with;
    public final long $topBorder;
    public final long $onRightClick;

    public SizedLambda(long thisWith, long topBorder, int changed, long onRightClick) {
        this.$this_with = thisWith;
        this.$topBorder = topBorder;
        this.$onRightClick = onRightClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        // The flag is always c0_2.F(1), whatever the invocation passes in.
        int $dirty$ = c0_2.F(1);
        ViewModelBridge.render(this.$this_with, this.$topBorder, this.$onRightClick, composer, $dirty$);
        return Unit.INSTANCE;
    }
}
