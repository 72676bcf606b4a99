/*
 * Holds the arguments of one GiftCardSectionKt.GiftCardsList call and replays it with the given
 * composer. The Integer argument is ignored, and the flags are updatedFlags with bit 0 set, passed
 * through c0_2.F.
 */
package app.checkout.ui;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final ArrayList item;
    public final boolean isEnabled;
    /**
     * Float passed third, right after isEnabled.
     */
    public final float leading;
    public final Function2 onSelect;
    /**
     * Function1 passed last, just before the composer.
     */
    public final Function1 text;
    public final int updatedFlags;

    public ListContent(ArrayList arrayList, boolean z, float f, Function2 function2, Function1 function1, int i) {
        this.item = arrayList;
        this.isEnabled = z;
        this.leading = f;
        this.onSelect = function2;
        this.text = function1;
        this.updatedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        // Example: an updatedFlags of 2 becomes 3 here.
        int iF = c0_2.F(this.updatedFlags | 1);
        GiftCardSectionKt.GiftCardsList(this.item, this.isEnabled, this.leading, this.onSelect, this.text, composer, iF);
        return Unit.INSTANCE;
    }
}
