/*
 * Restartable composable callback: it captures every argument of one
 * ComposeHelper.composableAction call and, when invoked with a Composer and an Integer, replays
 * that call with the captured values. Only the change flags are recomputed per invocation;
 * everything else is passed exactly as stored.
 */
package app.pullrefresh;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.analytics4.ComposeHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import shape.ShapeHolder;

import androidx.compose.ui.Modifier;

public final class ComposableAction implements Function2 {
    public final StateHolder stateHolder;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    public final ShapeHolder shape;
    /**
     * Change flags captured at creation; invoke ORs in bit 0 before handing them to c0_2.F.
     */
    public final int changed;
    /**
     * Passed through to composableAction untouched on every replay.
     */
    public final int defaults;

    public ComposableAction(StateHolder stateHolder, boolean z, Function0 function0, Modifier modifier, boolean z2, boolean z3, ShapeHolder shapeHolder, int i, int i2) {
        this.stateHolder = stateHolder;
        this.selected = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z2;
        this.visible = z3;
        this.shape = shapeHolder;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: changed 6 (binary 110) becomes 7 before c0_2.F; an odd value such as 5 passes
        // unchanged. A null or non-Integer second argument has already thrown on the unboxing line
        // above, and its number is never used.
        int updateChangedFlags = c0_2.F(this.changed | 1);
        ComposeHelper.composableAction(
                this.stateHolder,
                this.selected,
                this.onClick,
                this.modifier,
                this.enabled,
                this.visible,
                this.shape,
                composer,
                updateChangedFlags,
                this.defaults);
        // Returns Unit so the object meets Function2's Object result.
        return Unit.INSTANCE;
    }
}
