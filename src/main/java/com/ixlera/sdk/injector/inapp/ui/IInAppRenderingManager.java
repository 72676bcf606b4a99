package com.ixlera.sdk.injector.inapp.ui;

import com.ixlera.sdk.NoOpCallback;
import com.ixlera.sdk.injector.inapp.IInAppListener;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;

public interface IInAppRenderingManager {
    /**
     * Method using for forcing close of currently shown In-App with specified id.
     *
     * @param id - id of In-App to close.
     */
    void forceInAppClose(String id);

    /**
     * Records whether a campaign is on screen; isCampaignCurrentlyShown() reports the last value
     * set here.
     */
    void setIsCampaignCurrentlyShown(boolean isCampaignCurrentlyShown);

    boolean isCampaignCurrentlyShown();

    void registerUiStateListener(NoOpCallback listener);

    void setInAppListener(IInAppListener listener);

    /**
     * Shows the given variant. isTestMode is a boxed Boolean, so callers may pass null.
     */
    void show(Variant variant, String transactionId, Options options, Boolean isTestMode);

    void showTestingInApp(Variant variant, String eventHash);
}
