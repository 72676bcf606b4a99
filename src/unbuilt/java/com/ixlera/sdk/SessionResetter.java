/*
 * Clears the stored tracker events and the cached GetAccountInformation. resetFully also sends an
 * app-started event marked REINITIALIZED and then notifies the ListenerRegistry listeners.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.core.persistence.manager.CacheManager;
import com.ixlera.sdk.core.types.enums.HostApplicationType;
import com.ixlera.sdk.event.AppStartedTracker;
import com.ixlera.sdk.event.Tracker;

public class SessionResetter {

    /**
     * Obtained from TrackerEventStore.getInstance when the resetter is constructed, and kept for
     * the life of this object.
     */
    final EventStore eventStorage = TrackerEventStore.getInstance();

    private void clearAccountCache() {
        CacheManager.getInstance().clear(GetAccountInformation.class);
    }

    private void clearEvents() {
        eventStorage.removeEvents();
    }

    private void sendReinitializedEvent() {
        Tracker.send(new AppStartedTracker(HostApplicationType.UNKNOWN, null).createAppStartedEvent("REINITIALIZED"));
    }

    public void reset() {
        clearEvents();
        clearAccountCache();
    }

    public void resetFully() {
        clearEvents();
        clearAccountCache();
        sendReinitializedEvent();
        ListenerRegistry.getInstance4().notifyListeners();
    }
}
