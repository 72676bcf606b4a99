/*
 * Handles intents from push notification clicks, whether on the notification body or on an action
 * button. The handle methods read the campaign, action type, payload data and notification id from
 * the extras. They then track a "push.click" event through Tracker, notify PushEventNotifier
 * listeners and, for buttons, cancel the notification. The handleActionButtonAction and
 * handleActionClick variants also dispatch the action through handleAction. The persist methods
 * instead store the click as JSON in NotificationPreferences, with a flag saying which click to
 * track. Nothing is tracked or notified without a campaign.
 */
package com.ixlera.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.callback.OnInjectorListener;
import com.ixlera.sdk.injector.callback.IxleraSource;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.net.model.Campaign;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

import java.util.EmptyStackException;
import java.util.HashMap;

public class NotificationClickHandler {

    /**
     * Only DEEP_LINK, OPEN_URL and OPEN_IN_APP have names, and any other value, including null,
     * maps to "unknown".
     */
    private static String actionTypeToName(ActionType actionType) {
        String name = "unknown";

        if (actionType == ActionType.DEEP_LINK) {
            name = "deepLink";
        } else if (actionType == ActionType.OPEN_URL) {
            name = "url";
        } else if (actionType == ActionType.OPEN_IN_APP) {
            name = "openApp";
        }

        return name;
    }

    /**
     * Does the same as handleActionButtonClick, but first dispatches the button's action through
     * handleAction.
     */
    public static void handleActionButtonAction(Intent intent, Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // getExtras is null when the intent has no extras. In that case only the string extras
        // above are read and, with no campaign, nothing else happens.
        Bundle b = intent.getExtras();

        Campaign campaign = null;
        ActionType actionType = null;
        String actionButtonItem = intent.getStringExtra("actionButtonItem");
        String actionButtonTitle = intent.getStringExtra("actionButtonTitle");
        Integer notificationId = null;
        HashMap<String, String> data = null;

        if (b != null) {
            // getSerializable values are cast directly, so an extra of another type throws
            // ClassCastException.
            campaign = (Campaign) b.getSerializable("campaign");
            actionButtonTitle = intent.getStringExtra("actionButtonTitle");
            actionType = (ActionType) b.getSerializable("actionType");
            // Bundle.getInt returns 0 when the key is absent, so the id is read only when it was
            // sent.
            if (b.containsKey("notificationId")) {
                notificationId = b.getInt("notificationId");
            }
            data = (HashMap<String, String>) b.getSerializable("data");

            // Runs before the campaign check, so the action is dispatched even when no campaign
            // was sent.
            handleAction(actionType, actionButtonItem, context);
        }

        if (campaign != null) {
            trackActionButtonClick(campaign, actionButtonTitle, actionType, actionButtonItem);

            PushEventNotifier.getInstance().notifyActionButtonClicked(actionButtonTitle, campaign, data);

            // The notification is cancelled only when its id was present in the extras.
            if (notificationId != null) {
                notificationManager.cancel(notificationId);
            }
        }
    }

    /**
     * Adds the url even when the action type is OPEN_IN_APP or unknown.
     */
    public static void trackActionButtonClick(Campaign campaign, String actionButtonTitle, ActionType actionType, String url) {
        TrackerParams.Builder paramsBuilder = campaign.createBuilder();
        paramsBuilder.add("clickSource", "actionButton");
        String actionTypeName = actionTypeToName(actionType);
        paramsBuilder.add("actionButtonTitle", actionButtonTitle);
        paramsBuilder.add("actionType", actionTypeName);
        paramsBuilder.add("url", url);
        TrackerParams trackerParams = paramsBuilder.build();

        // Uses the same event name as trackPushClick, and the clickSource value "actionButton"
        // tells the two apart.
        CustomEvent pushEvent = new CustomEvent("push.click", campaign.getTitle(), trackerParams);
        Tracker.send(pushEvent);
    }

    public static void trackPushClick(Campaign campaign, ActionType actionType, String url) {
        TrackerParams.Builder paramsBuilder = campaign.createBuilder();
        String actionTypeName = actionTypeToName(actionType);
        paramsBuilder.add("clickSource", "push");
        paramsBuilder.add("actionType", actionTypeName);
        // Only link-type actions carry a url, and for the rest it is left out.
        if (actionType == ActionType.DEEP_LINK || actionType == ActionType.OPEN_URL) {
            paramsBuilder.add("url", url);
        }
        TrackerParams trackerParams = paramsBuilder.build();

        CustomEvent pushEvent = new CustomEvent("push.click", campaign.getTitle(), trackerParams);
        Tracker.send(pushEvent);
    }

    /**
     * When an activity is current, the action goes straight to the injector listener. Otherwise it
     * is saved in NotificationPreferences as performed, along with the action type's API name, the
     * item and the time from Clock.now().
     */
    public static void handleAction(ActionType actionType, String actionItem, Context context) {
        if (isSdkInitialized()) {
            OnInjectorListener injectorListener;
            // Without an application context no listener is looked up, and nothing is dispatched.
            if (Ixlera.getApplicationContext() != null) {
                injectorListener = InjectorActionHandler.getOnInjectorListener();
            } else {
                injectorListener = null;
            }
            if (injectorListener != null) {
                // A null item or any other action type dispatches nothing.
                if (actionType == ActionType.DEEP_LINK && actionItem != null) {
                    injectorListener.onDeepLink(IxleraSource.SIMPLE_PUSH, actionItem);
                }

                if (actionType == ActionType.OPEN_URL && actionItem != null) {
                    injectorListener.onOpenUrl(IxleraSource.SIMPLE_PUSH, actionItem);
                }
            }
        } else {
            NotificationPreferences preferences = new NotificationPreferences(context);
            preferences.setActionPerformed(true);
            preferences.setActionTypePerformed(actionType != null ? actionType.getApiName() : null);
            preferences.setActionValue(actionItem);
            preferences.setMechanismExp(Clock.now().getTime());
        }
    }

    /**
     * Tracks the click and notifies listeners but does not dispatch the action, whereas
     * handleActionClick does both.
     */
    public static void handlePushClick(Intent intent, Context context) {
        Bundle b = intent.getExtras();

        Campaign campaign = null;
        ActionType actionType = null;
        HashMap<String, String> data = null;
        String actionItem = intent.getStringExtra("actionItem");

        if (b != null) {
            campaign = (Campaign) b.getSerializable("campaign");
            data = (HashMap<String, String>) b.getSerializable("data");
            actionType = (ActionType) b.getSerializable("actionType");
        }

        if (campaign != null) {
            trackPushClick(campaign, actionType, actionItem);

            // Body clicks pass the event name itself as the action.
            PushEventNotifier.getInstance().notifyPushClicked("push.click", campaign, data);
        }
    }

    /**
     * Treats having a current activity as initialized. An EmptyStackException from the tracker
     * counts as not initialized, the same as a null activity.
     */
    public static boolean isSdkInitialized() {
        ActivityTracker activityTracker = ActivityLifecycleTracker.getInstance();
        try {
            if (activityTracker.getCurrentActivity() != null) return true;
        } catch (EmptyStackException ignored) {
        }
        return false;
    }

    /**
     * Works like handleActionButtonAction without the handleAction call, so the button's action is
     * not dispatched here.
     */
    public static void handleActionButtonClick(Intent intent, Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle b = intent.getExtras();

        Campaign campaign = null;
        ActionType actionType = null;
        String actionButtonItem = intent.getStringExtra("actionButtonItem");
        String actionButtonTitle = intent.getStringExtra("actionButtonTitle");
        Integer notificationId = null;
        HashMap<String, String> data = null;

        if (b != null) {
            campaign = (Campaign) b.getSerializable("campaign");
            actionButtonTitle = intent.getStringExtra("actionButtonTitle");
            actionType = (ActionType) b.getSerializable("actionType");
            if (b.containsKey("notificationId")) {
                notificationId = b.getInt("notificationId");
            }
            data = (HashMap<String, String>) b.getSerializable("data");
        }

        if (campaign != null) {
            trackActionButtonClick(campaign, actionButtonTitle, actionType, actionButtonItem);

            PushEventNotifier.getInstance().notifyActionButtonClicked(actionButtonTitle, campaign, data);

            if (notificationId != null) {
                notificationManager.cancel(notificationId);
            }
        }
    }

    public static void handleActionClick(Intent intent, Context context) {
        Bundle b = intent.getExtras();

        Campaign campaign = null;
        ActionType actionType = null;
        HashMap<String, String> data = null;
        String actionItem = intent.getStringExtra("actionItem");

        if (b != null) {
            actionType = (ActionType) b.getSerializable("actionType");
            campaign = (Campaign) b.getSerializable("campaign");
            data = (HashMap<String, String>) b.getSerializable("data");
            // The dispatch runs before the campaign check, so it happens even without a campaign.
            handleAction(actionType, actionItem, context);
        }

        if (campaign != null) {
            trackPushClick(campaign, actionType, actionItem);

            PushEventNotifier.getInstance().notifyPushClicked("push.click", campaign, data);
        }
    }

    /**
     * Stores the click instead of tracking it. The campaign and data are written as JSON together
     * with the button title and the flag set by setShouldTrackActionButtonClick.
     */
    public static void persistActionButtonEvent(Intent intent, Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle b = intent.getExtras();

        Campaign campaign = null;
        ActionType actionType = null;
        String actionButtonItem = intent.getStringExtra("actionButtonItem");
        String actionButtonTitle = intent.getStringExtra("actionButtonTitle");
        Integer notificationId = null;
        HashMap<String, String> data = null;
        // Defaults to false when the sender did not set it.
        boolean injectorCallbacksRegistered = intent.getBooleanExtra("injectorCallbacksRegistered", false);

        if (b != null) {
            campaign = (Campaign) b.getSerializable("campaign");
            actionButtonTitle = intent.getStringExtra("actionButtonTitle");
            actionType = (ActionType) b.getSerializable("actionType");
            if (b.containsKey("notificationId")) {
                notificationId = b.getInt("notificationId");
            }
            data = (HashMap<String, String>) b.getSerializable("data");

        }
        // Any failure is logged and skips the remaining preference writes.
        try {
            Gson gson = new Gson();
            // Gson writes a null campaign or null data as the text "null", so the stored value is
            // never Java null.
            String campaignJson = gson.toJson(campaign);
            String dataJson = gson.toJson(data);

            NotificationPreferences preferences = new NotificationPreferences(context);
            // The pending action is recorded, as handleAction does when no activity is current,
            // only when the sender reports that injector callbacks are registered.
            if (injectorCallbacksRegistered) {

                preferences.setActionPerformed(true);
                preferences.setActionTypePerformed(actionType != null ? actionType.getApiName() : null);
                preferences.setActionValue(actionButtonItem);
                preferences.setMechanismExp(Clock.now().getTime());
            }

            preferences.setNotificationCampaign(campaignJson);
            preferences.setShouldTrackActionButtonClick(true);
            preferences.setNotificationData(dataJson);
            preferences.setActionButtonTitle(actionButtonTitle);
        } catch (Exception e) {
            SdkLog.logError("IxleraReceiver", e.getMessage());
        }

        // This sits outside the try, so the notification is cancelled even when a preference write
        // failed.
        if (notificationId != null) {
            notificationManager.cancel(notificationId);
        }

    }

    /**
     * Body-click counterpart of persistActionButtonEvent. It sets the notification-click flag
     * instead, stores no button title and cancels no notification.
     */
    public static void persistPushEvent(Intent intent, Context context) {
        Bundle b = intent.getExtras();

        Campaign campaign = null;
        ActionType actionType = null;
        HashMap<String, String> data = null;
        String actionItem = intent.getStringExtra("actionItem");
        boolean injectorCallbacksRegistered = intent.getBooleanExtra("injectorCallbacksRegistered", false);

        Gson gson = new Gson();

        if (b != null) {
            campaign = (Campaign) b.getSerializable("campaign");

            data = (HashMap<String, String>) b.getSerializable("data");

            actionType = (ActionType) b.getSerializable("actionType");
        }

        try {
            String campaignJson = gson.toJson(campaign);
            String dataJson = gson.toJson(data);

            NotificationPreferences preferences = new NotificationPreferences(context);
            if (injectorCallbacksRegistered) {

                preferences.setActionPerformed(true);
                preferences.setActionTypePerformed(actionType != null ? actionType.getApiName() : null);
                preferences.setActionValue(actionItem);
                preferences.setMechanismExp(Clock.now().getTime());
            }
            preferences.setNotificationCampaign(campaignJson);
            preferences.setShouldTrackNotificationClick(true);
            preferences.setNotificationData(dataJson);
        } catch (Exception e) {
            SdkLog.logError("IxleraReceiver", e.getMessage());
        }
    }
}
