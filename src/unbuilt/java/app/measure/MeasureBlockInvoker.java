/*
 * Function2 that stores the arguments of one composable call and replays that call whenever
 * Compose invokes it with a Composer and an Integer. On each invocation it passes the stored
 * values to d_2.e, with ModifierCompanion.INSTANCE as the modifier, flags with bit 0 set and
 * changedFlags unchanged. MeasureRowInvoker does the same but takes the modifier from the caller.
 */
package app.measure;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import h1.ModifierCompanion;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import e3.f_2;

public final class MeasureBlockInvoker implements Function2 {
    public final ArrayList items;
    public final float itemWidth;
    public final float itemHeight;
    public final f_2 arrangement;
    public final boolean enabled;
    public final Function1 onClick;
    /**
     * Boxed, so null passes through to the call unchanged.
     */
    public final Integer selectedIndex;
    public final int flags;
    public final int changedFlags;

    public MeasureBlockInvoker(ArrayList arrayList, float f, float f2, f_2 arrangement, boolean z, Function1 function1, Integer num, int i, int i2) {
        this.items = arrayList;
        this.itemWidth = f;
        this.itemHeight = f2;
        this.arrangement = arrangement;
        this.enabled = z;
        this.onClick = function1;
        this.selectedIndex = num;
        this.flags = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if the first argument is not a Composer; the getClass
        // call below throws if the second argument is null.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before c0_2.F; for example, flags 4 becomes 5, and flags 5 stays 5.
        int updatedChangedFlags = c0_2.F(flags | 1);
        // changedFlags goes in as the last argument without change; only the flags-derived value
        // is transformed.
        com.bumptech.glide.d_2.e(this.items, this.itemWidth, this.itemHeight, ModifierCompanion.INSTANCE, this.arrangement, this.enabled, this.onClick, this.selectedIndex, composer, updatedChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
