/*
 * Singleton signal that carries notification share events and push button clicks to registered
 * receivers. Both dispatch methods build a fresh map per receiver with the action, the campaign's
 * hash id and title, and the payload under the public key fields. A button click also adds the
 * button title and always uses the fixed internal push button click action.
 */
package com.ixlera.sdk.core.types.signals;

import com.ixlera.sdk.injector.net.model.Campaign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationShareSignal implements BaseSignal {

    private static volatile NotificationShareSignal instance;
    private static List<SignalReceivable> receivables;

    /**
     * These keys are public and not final, so receivers must read them at dispatch time rather
     * than copy them earlier.
     */
    public static String actionKey = "ACTION_KEY";
    public static String hashKey = "HASH_KEY";
    public static String titleKey = "TITLE_KEY";
    public static String payloadKey = "PAYLOAD_KEY";
    public static String actionButtonTitleKey = "ACTION_BUTTON_TITLE_KEY";
    /**
     * Private, so callers cannot pass this action to dispatchButtonClick; it is always set
     * internally.
     */
    private static String pushButtonClickAction = "push.button.click";

    public static NotificationShareSignal getInstance() {
        if (instance == null) {
            synchronized (NotificationShareSignal.class) {
                if (instance == null) {
                    receivables = new ArrayList<>();
                    instance = new NotificationShareSignal();
                }
            }
        }
        return instance;
    }

    public void addReceivable(SignalReceivable receivable) {
        if (!receivables.contains(receivable))
            receivables.add(receivable);
    }

    private NotificationShareSignal() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    /**
     * The campaign is read inside the loop, so a null campaign throws on the first receiver but
     * goes unnoticed when no receiver is registered.
     */
    public void dispatchShare(String action, Campaign campaign, Map<String, String> payload) {
        for (SignalReceivable receivable : receivables) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(NotificationShareSignal.actionKey, action);
            params.put(NotificationShareSignal.hashKey, campaign.getHashId());
            params.put(NotificationShareSignal.titleKey, campaign.getTitle());
            // The payload map is passed by reference, so every receiver sees the same map object.
            params.put(NotificationShareSignal.payloadKey, payload);
            receivable.onSignal(this, params);
        }
    }

    /**
     * Unlike dispatchShare, the caller gives no action; the map always holds five entries, the
     * extra one being the button title.
     */
    public void dispatchButtonClick(String buttonTitle, Campaign campaign, Map<String, String> payload) {
        for (SignalReceivable receivable : receivables) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(NotificationShareSignal.actionKey, pushButtonClickAction);
            params.put(NotificationShareSignal.hashKey, campaign.getHashId());
            params.put(NotificationShareSignal.titleKey, campaign.getTitle());
            params.put(NotificationShareSignal.actionButtonTitleKey, buttonTitle);
            params.put(NotificationShareSignal.payloadKey, payload);
            receivable.onSignal(this, params);
        }
    }
}
