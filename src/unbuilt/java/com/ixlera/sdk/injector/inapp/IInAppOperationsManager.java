/*
 * Contract for the in-app operations manager: registering or removing the app listener, checking
 * campaigns against events and availability, reacting to context changes, forcing a close, showing
 * test messages and tracking whether one is shown.
 */
package com.ixlera.sdk.injector.inapp;

import com.ixlera.sdk.event.Event;

public interface IInAppOperationsManager {
    void registerInAppListener(OnInAppListener listener);

    void removeInAppListener();

    void checkMatchingCampaigns(Event event);

    void checkAvailableInApps(Boolean forceCheck);

    void onClientContextChanged();

    void forceInAppClose(String reason);

    void showTestInApp(String definition, String contextHashDef);

    Boolean isCampaignShown();

    void setCampaignIsShown(Boolean isShown);
}
