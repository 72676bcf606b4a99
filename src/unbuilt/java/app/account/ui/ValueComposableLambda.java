/*
 * Restart lambda that calls one of five composables with one captured value, an enabled flag and
 * flags, chosen by kind. The value is an untyped Object that each branch casts back: a Function1
 * for kind 0, a Function0 for kind 1, a String for kind 2, an ItemEntity for kind 3 and a d1.b_2
 * for any other kind. Every branch unboxes but ignores the changed argument and returns Unit.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.filters2.FiltersScreenKt;

import clickable.ClickableContentKt;

import entities.ItemEntity;

import itemcontent.ItemContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import labels.LabelContentKt;

public final class ValueComposableLambda implements Function2 {

    public final int kind;
    public final Object value;
    public final boolean enabled;
    public final int flags;

    /**
     * General form, with flags first and kind second. Kinds 1 and 3 have no constructor of their
     * own, so they can only be built here.
     */
    public ValueComposableLambda(int flags, int kind, Object value, boolean enabled) {
        this.kind = kind;
        this.value = value;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Builds kind 2. The marker int is not stored.
     */
    public ValueComposableLambda(String value, int flags, int marker, boolean enabled) {
        kind = 2;
        this.flags = flags;
        this.value = value;
        this.enabled = enabled;
    }

    public ValueComposableLambda(Function1 value, boolean enabled, int flags) {
        kind = 0;
        this.value = value;
        this.enabled = enabled;
        this.flags = flags;
    }

    public ValueComposableLambda(boolean enabled, d1.b_2 value, int flags) {
        kind = 4;
        this.enabled = enabled;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                Function1 callback = (Function1) this.value;
                Composer composer_ = (Composer) composer;
                ((Integer) changed).intValue();
                // fundsToggle and clickableContent take the derived changed value first, then the
                // composer, the value and enabled. For example, flags 2 becomes c0_2.F(3).
                FundsCardHolder.fundsToggle(c0_2.F(this.flags | 1), composer_, callback, enabled);
                return Unit.INSTANCE;

            case 1:
                Function0 action = (Function0) this.value;
                Composer composer_1 = (Composer) composer;
                ((Integer) changed).intValue();
                ClickableContentKt.clickableContent(c0_2.F(this.flags | 1), composer_1, action, enabled);
                return Unit.INSTANCE;

            case 2:
                String text = (String) this.value;
                Composer composer_2 = (Composer) composer;
                ((Integer) changed).intValue();
                // labelContent receives flags as data, so only the constant 1 goes through c0_2.F.
                int i2 = c0_2.F(1);
                LabelContentKt.labelContent(this.flags, text, enabled, composer_2, i2);
                return Unit.INSTANCE;

            case 3:
                ItemEntity item = (ItemEntity) this.value;
                Composer composer_3 = (Composer) composer;
                ((Integer) changed).intValue();
                int i3 = c0_2.F(this.flags | 1);
                ItemContentKt.itemContent(item, enabled, composer_3, i3);
                return Unit.INSTANCE;

            default:
                // Any kind outside 0 to 3 renders the filter indicator.
                d1.b_2 holder = (d1.b_2) this.value;
                Composer composer_4 = (Composer) composer;
                ((Integer) changed).intValue();
                int i4 = c0_2.F(this.flags | 1);
                FiltersScreenKt.showFilterIndicator(enabled, holder, composer_4, i4);
                return Unit.INSTANCE;
        }
    }
}
