/*
 * Replays one ComposeHelper.renderThemeStateAction call with the values captured at construction
 * whenever it is invoked with a Composer and an Integer. It mirrors ComposableAction without the
 * StateHolder argument: the stored defaults pass through unchanged, and only the change flags gain
 * bit 0 before c0_2.F.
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

public final class ThemeStateAction implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    public final ShapeHolder shape;
    public final int changed;
    public final int defaults;

    public ThemeStateAction(boolean z, Function0 function0, Modifier modifier, boolean z2, boolean z3, ShapeHolder shapeHolder, int i, int i2) {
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
        // A null or non-Integer second argument has already thrown on the line above, and its
        // number is discarded. Example: changed 2 becomes 3.
        int updateChangedFlags = c0_2.F(this.changed | 1);
        ComposeHelper.renderThemeStateAction(
                this.selected,
                this.onClick,
                this.modifier,
                this.enabled,
                this.visible,
                this.shape,
                composer,
                updateChangedFlags,
                this.defaults);
        return Unit.INSTANCE;
    }
}
