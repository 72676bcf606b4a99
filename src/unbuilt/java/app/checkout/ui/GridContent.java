/*
 * Replays a gift-card composable from captured arguments. The last constructor argument sets
 * $r8$classId: 0 calls GiftCardsContent and any other value calls GiftCardsSection. Both get the
 * same list, two booleans, float, Function2 and Function1. invoke ignores its Integer argument.
 */
package app.checkout.ui;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GridContent implements Function2 {
    public final int $r8$classId;
    public final ArrayList item;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final Function2 leading;
    public final Function1 onSelect;
    /**
     * Float passed fourth to either composable, after the two booleans.
     */
    public final float text;

    /**
     * The i argument is not stored; only i2 affects behaviour, as the branch id.
     */
    public GridContent(ArrayList arrayList, boolean z, boolean z2, float f, Function2 function2, Function1 function1, int i, int i2) {
        this.$r8$classId = i2;
        this.item = arrayList;
        this.isEnabled = z;
        this.isSelected = z2;
        this.text = f;
        this.leading = function2;
        this.onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                // Both branches compute flags from the constant 1 rather than a captured mask, so
                // every replay passes the same value.
                int iF = c0_2.F(1);
                GiftCardSectionKt.GiftCardsContent(this.item, this.isEnabled, this.isSelected, this.text, this.leading, this.onSelect, composer, iF);
                return Unit.INSTANCE;
            default:
                o_2 composer2 = (o_2) obj;
                ((Integer) obj2).intValue();
                int iF2 = c0_2.F(1);
                GiftCardSectionKt.GiftCardsSection(this.item, this.isEnabled, this.isSelected, this.text, this.leading, this.onSelect, composer2, iF2);
                return Unit.INSTANCE;
        }
    }
}
