/*
 * No-argument callback that forwards a benefit list item's deeplink to a handler function, and
 * skips the call when the item has none. Both switch branches behave the same and return Unit.
 */
package cms.ui;

import app.cms2.CmsBenefitListItemData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.address.Deeplink;

public final class NavigateLambda implements Function0 {
    public final int switching_field;
    public final CmsBenefitListItemData item;
    /**
     * Receives the Deeplink as its single argument; its return value is discarded.
     */
    public final Function1 onDeeplink;

    public NavigateLambda(CmsBenefitListItemData cmsBenefitListItemData, Function1 function1, int switchingField) {
        this.switching_field = switchingField;
        this.item = cmsBenefitListItemData;
        this.onDeeplink = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // Fetched on each invocation rather than captured, so a null here simply ends the
                // call.
                Deeplink deeplink2 = this.item.getDeeplink();
                if (deeplink2 != null) {
                    this.onDeeplink.invoke(deeplink2);
                }
                return Unit.INSTANCE;
            default:
                Deeplink deeplink3 = this.item.getDeeplink();
                if (deeplink3 != null) {
                    this.onDeeplink.invoke(deeplink3);
                }
                return Unit.INSTANCE;
        }
    }
}
