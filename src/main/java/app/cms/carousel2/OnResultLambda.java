/*
 * A no-argument callback that reads a deeplink from the captured header data and, if one is
 * present, sends it to onResult wrapped in an OpenDeeplink.
 */
package app.cms.carousel2;

import app.address.Deeplink;
import app.carousel.OpenDeeplink;
import app.cms2.CmsHeaderComponentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnResultLambda implements Function0 {
    public final int variant;
    public final CmsHeaderComponentData state;
    public final Function1 onResult;

    public OnResultLambda(CmsHeaderComponentData cmsHeaderComponentData, Function1 function1, int i) {
        this.variant = i;
        this.state = cmsHeaderComponentData;
        this.onResult = function1;
    }

    @Override
    public final Object invoke() {
        // Variant 0 uses the show-more deeplink; every other value, such as 1 or -1, falls through
        // to the hyperlink deeplink.
        switch (this.variant) {
            case 0:
                Deeplink deeplink = this.state.getShowMoreDeeplink();
                // A null deeplink skips the callback but still returns Unit.
                if (deeplink != null) {
                    this.onResult.invoke(new OpenDeeplink(deeplink));
                }
                return Unit.INSTANCE;
            default:
                Deeplink deeplink2 = this.state.getHyperlinkDeeplink();
                if (deeplink2 != null) {
                    this.onResult.invoke(new OpenDeeplink(deeplink2));
                }
                return Unit.INSTANCE;
        }
    }
}
