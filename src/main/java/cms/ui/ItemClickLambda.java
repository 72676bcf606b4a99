/*
 * No-argument callback that asks a view model to open a fixed deeplink captured at construction;
 * both switch branches make the same call and return Unit.
 */
package cms.ui;

import app.home.promo.FlowBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.address.Deeplink;

public final class ItemClickLambda implements Function0 {
    public final int switching_field;
    public final FlowBase viewModel;
    /**
     * Passed to openDeeplink unchanged, even when null; no null check happens here.
     */
    public final Deeplink deeplink;

    public ItemClickLambda(FlowBase promoViewModel, Deeplink deeplink, int switchingField) {
        this.switching_field = switchingField;
        this.viewModel = promoViewModel;
        this.deeplink = deeplink;
    }

    @Override
    public final Object invoke() {
        int variant = this.switching_field;
        FlowBase promoViewModel = this.viewModel;
        Deeplink deeplink = this.deeplink;
        switch (variant) {
            case 0:
                promoViewModel.openDeeplink(deeplink);
                return Unit.INSTANCE;
            // Reached for every tag other than 0.
            default:
                promoViewModel.openDeeplink(deeplink);
                return Unit.INSTANCE;
        }
    }
}
