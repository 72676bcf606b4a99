/*
 * No-argument callback that forwards a banner's deeplink to a handler function. The caller's tag
 * picks a switch branch, but every branch does the same thing: it reads the deeplink from the
 * banner at call time, calls the handler only when the deeplink is non-null, and returns Unit.
 */
package cms.ui;

import app.cms2.CmsBannerData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.address.Deeplink;

public final class DismissLambda implements Function0 {
    /**
     * Variant tag; any value, including one outside 0 to 3, reaches a branch with the same effect.
     */
    public final int switching_field;
    public final CmsBannerData bannerData;
    public final Function1 onDeeplink;

    public DismissLambda(CmsBannerData cmsBannerData, Function1 function1, int switchingField) {
        this.switching_field = switchingField;
        this.bannerData = cmsBannerData;
        this.onDeeplink = function1;
    }

    @Override
    public final Object invoke() {
        // The deeplink is fetched from the banner on each invocation, not captured at
        // construction.
        CmsBannerData cmsBannerData = this.bannerData;
        switch (this.switching_field) {
            case 0:
                Deeplink deeplink2 = cmsBannerData.getDeeplink();
                if (deeplink2 != null) {
                    this.onDeeplink.invoke(deeplink2);
                }
                return Unit.INSTANCE;
            case 1:
                Deeplink deeplink3 = cmsBannerData.getDeeplink();
                if (deeplink3 != null) {
                    this.onDeeplink.invoke(deeplink3);
                }
                return Unit.INSTANCE;
            case 2:
                Deeplink deeplink4 = cmsBannerData.getDeeplink();
                if (deeplink4 != null) {
                    this.onDeeplink.invoke(deeplink4);
                }
                return Unit.INSTANCE;
            case 3:
                Deeplink deeplink5 = cmsBannerData.getDeeplink();
                if (deeplink5 != null) {
                    this.onDeeplink.invoke(deeplink5);
                }
                return Unit.INSTANCE;
            // Covers every tag other than 0 to 3, including negative ones.
            default:
                Deeplink deeplink6 = cmsBannerData.getDeeplink();
                if (deeplink6 != null) {
                    this.onDeeplink.invoke(deeplink6);
                }
                return Unit.INSTANCE;
        }
    }
}
