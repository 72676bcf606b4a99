package cms.ui;

import app.cms2.CmsHeaderComponentData;
import app.home.promo.FlowBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.address.Deeplink;

public final class StateCallbackLambda implements Function0 {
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
        // 0 uses showMoreDeeplink, 1 uses buttonDeeplink, and any other value uses
        // hyperlinkDeeplink; a null link does nothing.
        switch (variant) {
            case 0:
                FlowBase promoViewModel3 = promoViewModel2;
                CmsHeaderComponentData cmsHeaderComponentData2 = cmsHeaderComponentData;
                Deeplink deeplink2 = cmsHeaderComponentData2.getShowMoreDeeplink();
                if (deeplink2 != null) {
                    promoViewModel3.openDeeplink(deeplink2);
                }
                return Unit.INSTANCE;
            case 1:
                FlowBase promoViewModel4 = promoViewModel2;
                CmsHeaderComponentData cmsHeaderComponentData3 = cmsHeaderComponentData;
                Deeplink deeplink3 = cmsHeaderComponentData3.getButtonDeeplink();
                if (deeplink3 != null) {
                    promoViewModel4.openDeeplink(deeplink3);
                }
                return Unit.INSTANCE;
            default:
                FlowBase promoViewModel5 = promoViewModel2;
                CmsHeaderComponentData cmsHeaderComponentData4 = cmsHeaderComponentData;
                Deeplink deeplink4 = cmsHeaderComponentData4.getHyperlinkDeeplink();
                if (deeplink4 != null) {
                    promoViewModel5.openDeeplink(deeplink4);
                }
                return Unit.INSTANCE;
        }
    }
}
