/*
 * No-argument callback that sends one fixed event value to a stored one-argument callback, then
 * returns Unit. The value is picked by an index fixed at construction, and the stored callback's
 * own return value is dropped.
 */
package app.cms.ui;

import account.delete.DeleteAccountConfirmed;
import elverix.ElveRixDismissed;
import elverix.ElveRixOpenStore;
import elverix.ElveRixRetry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import onboarding.appearance.SelectAppearanceMode;
import theme.AddressEvent;

public final class IndexedCallback implements Function0 {
    public final int index;
    public final Function1 callback;

    public IndexedCallback(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Function1 function1 = this.callback;
        // Indexes 0 through 7 pass shared singleton INSTANCE values. Indexes 8 through 11 build a
        // new SelectAppearanceMode on each call, using an AddressEvent mode. For example, index 8
        // sends SelectAppearanceMode(AddressEvent.DARK).
        switch (i) {
            case 0:
                function1.invoke(CityComponentType.INSTANCE);
                break;
            case 1:
                function1.invoke(CmsMenuListItem.INSTANCE);
                break;
            case 2:
                function1.invoke(CmsBannerItem.INSTANCE);
                break;
            case 3:
                function1.invoke(CmsCarouselItem.INSTANCE);
                break;
            case 4:
                function1.invoke(ElveRixDismissed.INSTANCE);
                break;
            case 5:
                function1.invoke(ElveRixOpenStore.INSTANCE);
                break;
            case 6:
                function1.invoke(ElveRixRetry.INSTANCE);
                break;
            case 7:
                function1.invoke(DeleteAccountConfirmed.INSTANCE);
                break;
            case 8:
                function1.invoke(new SelectAppearanceMode(AddressEvent.DARK));
                break;
            case 9:
                function1.invoke(new SelectAppearanceMode(AddressEvent.LIGHT));
                break;
            case 10:
                function1.invoke(new SelectAppearanceMode(AddressEvent.DEVICE));
                break;
            case 11:
                function1.invoke(new SelectAppearanceMode(AddressEvent.LIGHT));
                break;
            // Any index outside 0 to 11, including a negative one, lands here and sends
            // ImageRequest.INSTANCE, so every index sends exactly one value.
            default:
                function1.invoke(ImageRequest.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
