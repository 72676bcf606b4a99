/*
 * Defers a call to showCourierSection or showDigitalSection, chosen by kind, with a stored item
 * list, click callback, enabled flag, label and test tag. When invoked with a Composer and an
 * Integer, it uses the Integer only for a null check. It ORs the stored flags with 1, passes the
 * result through c0_2.F, and then calls the chosen section with the same arguments in the same
 * order.
 */
package delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.thesign.resources.Label;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelContentLambda implements Function2 {
    // 0 renders the courier section, any other value the digital section
    public final int kind;
    public final boolean enabled;
    public final ArrayList items;
    public final Label label;
    public final Function1 onClick;
    public final String testTag;
    public final int updateChangedFlags;

    /**
     * Parameter order differs from field order: the sixth int becomes updateChangedFlags and the
     * seventh becomes kind.
     */
    public LabelContentLambda(ArrayList arrayList, Function1 function1, boolean z, Label label, String str, int i, int i2) {
        this.kind = i2;
        this.items = arrayList;
        this.onClick = function1;
        this.enabled = z;
        this.label = label;
        this.testTag = str;
        this.updateChangedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Composer cast happens inside each branch, so an argument of the wrong type
                // fails only when the lambda is invoked.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example, stored flags of 6 become 7 before c0_2.F; a value that already has
                // bit 1 set is unchanged.
                int changed = c0_2.F(this.updateChangedFlags | 1);
                DeliveryMethodsScreenKt.showCourierSection(this.items, this.onClick, this.enabled, this.label, this.testTag, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = c0_2.F(this.updateChangedFlags | 1);
                DeliveryMethodsScreenKt.showDigitalSection(this.items, this.onClick, this.enabled, this.label, this.testTag, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
