/*
 * Defers a call to AgreementUrlResolver.ChipSelectorRow with a stored item list, pager tab and
 * content function, replayed as a Function2 of a composer and an Integer. Both kind branches make
 * the same call with the same flag constant, so kind does not change the result.
 */
package listing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.analytics4.AgreementUrlResolver;
import app.cms2.CmsMainCategoriesPagerTab;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListPageRenderer implements Function2 {
    public final int kind;
    public final Function2 content;
    public final List items;
    public final CmsMainCategoriesPagerTab state;

    /**
     * The fourth int is not stored, and the fifth becomes kind.
     */
    public ListPageRenderer(List list, CmsMainCategoriesPagerTab cmsMainCategoriesPagerTab, Function2 function2, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.state = cmsMainCategoriesPagerTab;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The next line unboxes the second argument only so that a null fails; its value is not
        // used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int flags = c0_2.F(1);
                AgreementUrlResolver.ChipSelectorRow(this.items, this.state, this.content, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = c0_2.F(1);
                AgreementUrlResolver.ChipSelectorRow(this.items, this.state, this.content, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
