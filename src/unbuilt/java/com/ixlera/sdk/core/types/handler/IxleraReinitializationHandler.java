/*
 * Wipes local SDK data on reinitialization: stored events, the saved walkthrough id and the cached
 * account information. resetLocalData does only that wipe. onReinitialize also sends a
 * REINITIALIZED app-start event, shows a walkthrough when the injector runs automatically, and
 * finally dispatches the API-key-changed signal.
 */
package com.ixlera.sdk.core.types.handler;

import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.persistence.manager.CacheManager;
import com.ixlera.sdk.core.types.enums.HostApplicationType;
import com.ixlera.sdk.core.types.signals.ClientApiKeyChangedSignal;
import com.ixlera.sdk.event.AppStartedEventManager;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.persistence.IEventsStorage;
import com.ixlera.sdk.event.persistence.sqllite.SQLiteStorage;
import com.ixlera.sdk.injector.Injector;
import com.ixlera.sdk.injector.persistence.prefs.IInjectorPrefsStorage;
import com.ixlera.sdk.injector.persistence.prefs.InjectorSharedPrefsStorage;

public class IxleraReinitializationHandler {

    final IEventsStorage eventsStorage = SQLiteStorage.getInstance();
    final IInjectorPrefsStorage injectorPrefsStorage = InjectorSharedPrefsStorage.getInstance();

    private void clearCaches() {
        injectorPrefsStorage.clearWalkthroughId();
        CacheManager.getInstance().clear(GetAccountInformation.class);
    }

    private void showWalkthroughIfAutomatic() {
        if (Ixlera.settings.injector.automatic) {
            Injector.getWalkthrough();
            // The walkthrough is loaded first and shown only when the loaded one counts as unique.
            if (Injector.isLoadedWalkthroughUnique()) {
                Injector.showWalkthrough();
            }
        }
    }

    private void removeStoredEvents() {
        eventsStorage.removeEvents();
    }

    private void sendReinitializedEvent() {
        // The host type is unknown here and the second argument is null.
        AppStartedEventManager createNewAppStartEvent = new AppStartedEventManager(HostApplicationType.UNKNOWN, null);
        Tracker.send(createNewAppStartEvent.buildEvent("REINITIALIZED"));
    }

    public void resetLocalData() {
        removeStoredEvents();
        clearCaches();
    }

    public void onReinitialize() {
        // Old events are removed before the new event is sent, so the removal only touches data
        // from before the reinitialization.
        removeStoredEvents();
        clearCaches();
        sendReinitializedEvent();
        showWalkthroughIfAutomatic();
        // Listeners hear about the key change only after local data is cleared and the new start
        // event has been sent.
        ClientApiKeyChangedSignal.getInstance().dispatch();
    }
}
