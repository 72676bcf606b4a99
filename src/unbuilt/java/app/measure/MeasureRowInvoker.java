/*
 * Function2 that stores the arguments of one composable call, the caller's Modifier included, and
 * replays that call when Compose invokes it with a Composer and an Integer. Each invocation passes
 * the stored items, sizes, arrangement, enabled flag, click handler and selectedIndex to d_2.e,
 * followed by flags with bit 0 set and changedFlags unchanged.
 */
package app.measure;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import androidx.compose.ui.Modifier;

import e3.f_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeasureRowInvoker implements Function2 {
    public final ArrayList items;
    public final float itemWidth;
    public final float itemHeight;
    /**
     * Unlike MeasureBlockInvoker, the modifier comes from the caller and is passed on as is.
     */
    public final Modifier modifier;
    public final f_2 arrangement;
    public final boolean enabled;
    public final Function1 onClick;
    public final Integer selectedIndex;
    public final int flags;
    public final int changedFlags;

    public MeasureRowInvoker(ArrayList arrayList, float f, float f2, Modifier modifier, f_2 arrangement, boolean z, Function1 function1, Integer num, int i, int i2) {
        this.items = arrayList;
        this.itemWidth = f;
        this.itemHeight = f2;
        this.modifier = modifier;
        this.arrangement = arrangement;
        this.enabled = z;
        this.onClick = function1;
        this.selectedIndex = num;
        this.flags = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast fails with ClassCastException for a non-Composer argument; the getClass call
        // below throws on a null second argument.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, flags 8 becomes 9 before c0_2.F, while changedFlags reaches the call
        // unchanged.
        int updatedChangedFlags = c0_2.F(this.flags | 1);
        com.bumptech.glide.d_2.e(this.items, this.itemWidth, this.itemHeight, this.modifier, this.arrangement, this.enabled, this.onClick, this.selectedIndex, composer, updatedChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
