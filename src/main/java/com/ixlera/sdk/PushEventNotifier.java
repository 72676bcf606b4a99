/*
 * Singleton that fans push-notification click events out to registered ClientSessionListeners.
 * Each notify method builds a map keyed by the public key constants and passes it, with this
 * notifier as the source, to every listener in registration order. The listener list is created
 * together with the instance inside getInstance, so it exists whenever an instance method runs.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.injector.net.model.Campaign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushEventNotifier implements SessionEventSource {

    /**
     * The key names are public so listeners can read entries back out of the event map.
     */
    public static String actionKey = "ACTION_KEY";
    public static String hashKey = "HASH_KEY";
    public static String titleKey = "TITLE_KEY";
    public static String payloadKey = "PAYLOAD_KEY";
    public static String actionButtonTitleKey = "ACTION_BUTTON_TITLE_KEY";

    private static List<ClientSessionListener> listeners;
    private static volatile PushEventNotifier instance;

    private static String PUSH_BUTTON_CLICK_EVENT="push.button.click";

    public static PushEventNotifier getInstance() {
        if (instance == null) {
            synchronized (PushEventNotifier.class) {
                if (instance == null) {
                    listeners = new ArrayList<>();
                    instance = new PushEventNotifier();
                }
            }
        }
        return instance;
    }

    public void addListener(ClientSessionListener listener) {
        // Duplicates are found with equals, so a listener added twice is still called once per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private PushEventNotifier() {
        // Constructing again after the instance exists throws.
        if (instance != null) {
            throw new RuntimeException("Use " + "getInstance()" + " method to get the single instance of this class.");
        }
    }

    public void notifyPushClicked(String action, Campaign campaign, Map<String, String> payload){
        for(ClientSessionListener l : listeners) {
            // Each listener gets a new map, so a listener that changes its map does not affect the
            // others. The campaign must be non-null.
            HashMap<String, Object> event = new HashMap<>();
            event.put(actionKey, action);
            event.put(hashKey, campaign.getHashId());
            event.put(titleKey, campaign.getTitle());
            event.put(payloadKey, payload);
            l.onSessionEvent(this, event);
        }
    }

    public void notifyActionButtonClicked(String action, Campaign campaign, Map<String, String> payload){
        for(ClientSessionListener l : listeners) {
            HashMap<String, Object> event = new HashMap<>();
            // The action entry carries the fixed button-click event name, and the passed action
            // goes under the button title key.
            event.put(actionKey, PUSH_BUTTON_CLICK_EVENT);
            event.put(hashKey, campaign.getHashId());
            event.put(titleKey, campaign.getTitle());
            event.put(actionButtonTitleKey, action);
            event.put(payloadKey, payload);
            l.onSessionEvent(this, event);
        }
    }
}
