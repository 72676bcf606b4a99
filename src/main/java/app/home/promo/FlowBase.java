package app.home.promo;

import app.address.Deeplink;
import ads.AdvertiserRequest;
import app.coroutine.BaseViewModel;

/**
 * Shared navigation actions for the promo view models.
 */
public abstract class FlowBase extends BaseViewModel {
    public abstract void openDeeplink(Deeplink deeplink);

    public abstract void openAdvertiser(AdvertiserRequest request);
}
