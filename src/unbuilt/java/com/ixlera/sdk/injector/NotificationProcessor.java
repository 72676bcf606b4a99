/*
 * Handles taps on push notifications and their action buttons. The intents carry extras with a
 * serialized Campaign, an action type, a data map and, for buttons, a notification id. Each
 * handler tracks a push.click CustomEvent built from the campaign, then dispatches the click
 * through NotificationShareSignal. Button handlers also cancel the notification when its id was
 * sent. The AndSave variants first store the performed flag, action type, value and an expiry from
 * DateUtils.getDatePlus2Minutes, so the click can be read back later. Nothing is tracked or
 * dispatched when the extras hold no campaign.
 */
package com.ixlera.sdk.injector;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixlera.sdk.core.persistence.PushClicksCallbacksSharedPrefsSeperatedProcess;
import com.ixlera.sdk.core.types.signals.NotificationShareSignal;
import com.ixlera.sdk.core.utils.DateUtils;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.net.model.Campaign;

import java.util.HashMap;

public class NotificationProcessor {

    public static void handleActionButton(Intent intent, Context context) {
        // The manager is fetched first but used only when both a campaign and a notification id
        // are present.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle bundle = intent.getExtras();
        Integer notificationId = null;
        Campaign campaign = null;
        String actionButtonTitle = null;
        // This is read before the bundle check. getStringExtra returns null when the intent has no
        // extras.
        String actionButtonItem = intent.getStringExtra("actionButtonItem");
        ActionType actionType = null;
        HashMap<String, String> params = null;
        if (bundle != null) {
            // getSerializable returns null for a missing key. A value of another type makes the
            // cast throw ClassCastException.
            campaign = (Campaign) bundle.getSerializable("campaign");
            actionButtonTitle = intent.getStringExtra("actionButtonTitle");
            // The cast to HashMap does not check the entry types, so a wrong entry type fails only
            // where the entries are read.
            params = (HashMap<String, String>) bundle.getSerializable("data");
            actionType = (ActionType) bundle.getSerializable("actionType");
            // Bundle.getInt returns 0 for a missing key, so the id is read only when it was sent.
            if (bundle.containsKey("notificationId")) {
                notificationId = bundle.getInt("notificationId");
            }
        }

        // Without a campaign, the click is neither tracked nor dispatched, and the notification
        // stays posted.
        if (campaign != null) {
            trackActionButtonClick(campaign, actionButtonTitle, actionType, actionButtonItem);
            NotificationShareSignal.getInstance().dispatchButtonClick(actionButtonTitle, campaign, params);
            if (notificationId != null) {
                manager.cancel(notificationId);
            }
        }
    }

    private static void trackPushClick(Campaign campaign, ActionType actionType, String actionItem) {
        TrackerParams.Builder builder = campaign.createBuilder();
        builder.add("clickSource", "push");
        builder.add("actionType", getActionTypeName(actionType));
        // url is added only for link actions. An open-in-app or unknown type carries just the
        // source and the type.
        if ((actionType == ActionType.DEEP_LINK) || (actionType == ActionType.OPEN_URL)) {
            builder.add("url", actionItem);
        }
        String label = campaign.getTitle();
        Event event = new CustomEvent("push.click", label, builder.build());
        Tracker.send(event);
    }

    private static void trackActionButtonClick(Campaign campaign, String actionButtonTitle, ActionType actionType, String actionItem) {
        TrackerParams.Builder builder = campaign.createBuilder();
        builder.add("clickSource", "actionButton");
        builder.add("actionButtonTitle", actionButtonTitle);
        builder.add("actionType", getActionTypeName(actionType));
        // Unlike a push click, a button click always adds url, even when the value is null or the
        // type is not a link.
        builder.add("url", actionItem);
        String label = campaign.getTitle();
        Event event = new CustomEvent("push.click", label, builder.build());
        Tracker.send(event);
    }

    public static void saveClickCallback(ActionType actionType, String actionItem, Context context) {
        // A new storage object is built from the given context on every call.
        PushClicksCallbacksSharedPrefsSeperatedProcess sProcess = new PushClicksCallbacksSharedPrefsSeperatedProcess(context);
        sProcess.setActionPerformed(true);
        // actionType comes from the intent extras and may be null.
        sProcess.setActionType(actionType != null ? actionType.getApiName() : null);
        sProcess.setActionValue(actionItem);
        // The expiry is stored as an absolute time in epoch milliseconds, not as a duration.
        sProcess.setActionMechanismExpiration(DateUtils.getDatePlus2Minutes().getTime());
    }

    /**
     * Maps the action type to its tracked name. Example: OPEN_URL gives "url", while null or an
     * unlisted type gives "unknown".
     */
    private static String getActionTypeName(ActionType actionType) {
        if (actionType == ActionType.DEEP_LINK) {
            return "deepLink";
        } else if (actionType == ActionType.OPEN_URL) {
            return "url";
        } else if (actionType == ActionType.OPEN_IN_APP) {
            return "openApp";
        }
        return "unknown";
    }

    public static void handleActionButtonAndSave(Intent intent, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle bundle = intent.getExtras();
        Campaign campaign = null;
        String actionButtonTitle = null;
        Integer notificationId = null;
        String actionButtonItem = intent.getStringExtra("actionButtonItem");
        ActionType actionType = null;
        HashMap<String, String> params = null;
        if (bundle != null) {
            campaign = (Campaign) bundle.getSerializable("campaign");
            actionButtonTitle = intent.getStringExtra("actionButtonTitle");
            actionType = (ActionType) bundle.getSerializable("actionType");
            params = (HashMap<String, String>) bundle.getSerializable("data");
            if (bundle.containsKey("notificationId")) {
                notificationId = bundle.getInt("notificationId");
            }
            // The save happens only when extras exist, and before the campaign check. So a click
            // whose extras lack a campaign is still saved.
            saveClickCallback(actionType, actionButtonItem, context);
        }
        if (campaign != null) {
            trackActionButtonClick(campaign, actionButtonTitle, actionType, actionButtonItem);
            NotificationShareSignal.getInstance().dispatchButtonClick(actionButtonTitle, campaign, params);
            if (notificationId != null) {
                manager.cancel(notificationId);
            }
        }
    }

    public static void handlePushClick(Intent intent, Context context) {
        Bundle bundle = intent.getExtras();
        String actionItem = intent.getStringExtra("actionItem");
        ActionType actionType = null;
        Campaign campaign = null;
        HashMap<String, String> params = null;
        if (bundle != null) {
            campaign = (Campaign) bundle.getSerializable("campaign");
            params = (HashMap<String, String>) bundle.getSerializable("data");
            actionType = (ActionType) bundle.getSerializable("actionType");
        }

        if (campaign != null) {
            trackPushClick(campaign, actionType, actionItem);
            // Dispatched as a share named push.click with the data map. Unlike the button
            // handlers, this does not cancel the notification.
            NotificationShareSignal.getInstance().dispatchShare("push.click", campaign, params);
        }
    }

    public static void handlePushClickAndSave(Intent intent, Context context) {
        Bundle bundle = intent.getExtras();
        String actionItem = intent.getStringExtra("actionItem");
        ActionType actionType = null;
        Campaign campaign = null;
        if (bundle != null) {
            actionType = (ActionType) bundle.getSerializable("actionType");
            campaign = (Campaign) bundle.getSerializable("campaign");
            // Saved before the campaign check, so the click is stored even when no campaign is
            // tracked.
            saveClickCallback(actionType, actionItem, context);
        }
        if (campaign != null) {
            trackPushClick(campaign, actionType, actionItem);
            // This variant never reads the data extra, so null goes where handlePushClick passes
            // the map.
            NotificationShareSignal.getInstance().dispatchShare("push.click", campaign, null);
        }
    }
}
