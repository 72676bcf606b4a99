/*
 * No-argument callback for a header component; the tag chooses which of the header's three
 * deeplinks to open through the view model. If the chosen slot has no deeplink, the call does
 * nothing, and every path returns Unit.
 */
package cms.ui;

import app.cms2.CmsHeaderComponentData;
import app.home.promo.FlowBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.address.Deeplink;

public final class StateCallbackLambda implements Function0 {
    /**
     * 0 selects the show-more link, 1 the button link, and any other value the hyperlink.
     */
    public final int switching_field;
    public final CmsHeaderComponentData headerData;
    public final FlowBase viewModel;

    public StateCallbackLambda(CmsHeaderComponentData cmsHeaderComponentData, FlowBase promoViewModel, int switchingField) {
        this.switching_field = switchingField;
        this.headerData = cmsHeaderComponentData;
        this.viewModel = promoViewModel;
    }

    @Override
    public final Object invoke() {
        int variant = this.switching_field;
        FlowBase promoViewModel2 = this.viewModel;
        CmsHeaderComponentData cmsHeaderComponentData = this.headerData;
        switch (variant) {
            case 0:
                Deeplink deeplink2 = cmsHeaderComponentData.getShowMoreDeeplink();
                if (deeplink2 != null) {
                    promoViewModel2.openDeeplink(deeplink2);
                }
                return Unit.INSTANCE;
            case 1:
                Deeplink deeplink3 = cmsHeaderComponentData.getButtonDeeplink();
                if (deeplink3 != null) {
                    promoViewModel2.openDeeplink(deeplink3);
                }
                return Unit.INSTANCE;
            // Tag 2, or any out-of-range value such as -1 or 7, opens the hyperlink deeplink.
            default:
                Deeplink deeplink4 = cmsHeaderComponentData.getHyperlinkDeeplink();
                if (deeplink4 != null) {
                    promoViewModel2.openDeeplink(deeplink4);
                }
                return Unit.INSTANCE;
        }
    }
}
