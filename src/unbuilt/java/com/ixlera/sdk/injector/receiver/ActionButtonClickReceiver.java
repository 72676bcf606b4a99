/*
 * Handles a tap on a notification action button that arrives as a broadcast. onReceive checks
 * whether Ixlera has an application context and takes one of two paths. handleClick tracks a
 * push.button.click event and notifies listeners at once. handleStoredClick writes the campaign,
 * data and action into NotificationPreferences so the click can be tracked later. Both paths read
 * the same extras, build the activity Intent from the action type and the
 * injectorCallbacksRegistered flag, close system dialogs, start that activity and cancel the
 * notification when its id was sent.
 */
package com.ixlera.sdk.injector.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.ixlera.sdk.Clock;
import com.ixlera.sdk.NotificationClickHandler;
import com.ixlera.sdk.NotificationPreferences;
import com.ixlera.sdk.PushEventNotifier;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.net.model.Campaign;

import java.util.HashMap;

/**
 * Holds no state; each broadcast is handled entirely from its Intent extras.
 */
public class ActionButtonClickReceiver extends BroadcastReceiver {

    public ActionButtonClickReceiver() {
    }

    /**
     * Initialization is judged by whether Ixlera has an application context; a
     * NullPointerException from that lookup counts as not initialized.
     */
    private boolean isSdkInitialized() {
        boolean result = false;
        try {
            if(Ixlera.getApplicationContext() != null) {
                result = true;
            }
        } catch (NullPointerException e){}
        return result;
    }

    /**
     * Maps the action type to the name sent as the actionType tracker parameter; null or any other
     * type yields "unknown", so a missing extra still produces a value.
     */
    private String getActionTypeName(ActionType actionType){
        if(actionType == ActionType.DEEP_LINK){
            return "deepLink";
        } else if(actionType == ActionType.OPEN_URL){
            return "url";
        } else if(actionType == ActionType.OPEN_IN_APP){
            return "openApp";
        } else {
            return "unknown";
        }
    }

    /**
     * Live path, used when the SDK is initialized. With callbacks registered, the app's launch
     * activity is opened and deep links or URLs go to NotificationClickHandler.handleAction;
     * otherwise the launched Intent itself carries the deep link, URL or launch activity. Tracking
     * is sent before startActivity, so a start that throws still leaves the event sent but skips
     * the notification cancel.
     */
    private void handleClick(Context context, Intent intent){
        try {
            ActionType actionType = null;
            Campaign campaign = null;
            HashMap data = null;
            Integer notificationId = null;

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);

            Bundle bundle = intent.getExtras();
            String actionItem = intent.getStringExtra("actionButtonItem");
            String actionButtonTitle = intent.getStringExtra("actionButtonTitle");
            // Defaults to false when the extra is missing, which selects the direct-launch branch.
            boolean injectorCallbacksRegistered = intent.getBooleanExtra("injectorCallbacksRegistered", false);

            if (bundle != null) {
                // Each extra is cast to its expected type; a value of another type throws
                // ClassCastException, which the catch at the end of the method absorbs.
                actionType = (ActionType) bundle.getSerializable("actionType");
                campaign = (Campaign) bundle.getSerializable("campaign");
                data = (HashMap) bundle.getSerializable("data");
                // getInt returns 0 when the key is absent, so the id is read only when it was sent.
                if (bundle.containsKey("notificationId")) {
                    notificationId = bundle.getInt("notificationId");
                }
            }

            // An empty Intent stays in place when no branch replaces it, and startActivity then
            // throws and is swallowed below.
            Intent startIntentActivity = new Intent();

            if(injectorCallbacksRegistered){
                startIntentActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                startIntentActivity.setPackage(null);
                // NEW_TASK is required to start an activity from a non-activity Context such as a
                // receiver's; RESET_TASK_IF_NEEDED returns an existing app task to its starting
                // state.
                startIntentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                // OPEN_IN_APP needs no extra step here, since the launch activity is already the
                // target.
                if ((ActionType.DEEP_LINK == actionType && actionItem != null) || (ActionType.OPEN_URL == actionType && actionItem != null)) {
                    NotificationClickHandler.handleAction(actionType, actionItem, context);
                }
            } else {
                // Without callbacks the Intent performs the action itself; a DEEP_LINK or OPEN_URL
                // with a null item, or a null type, matches no branch.
                if (ActionType.DEEP_LINK == actionType && actionItem != null) {
                    startIntentActivity = SystemUtils.createDeepLinkIntent(actionItem, context.getPackageName());
                } else if (ActionType.OPEN_URL == actionType && actionItem != null) {
                    startIntentActivity = SystemUtils.createOpenUrlIntent(actionItem);
                } else if (ActionType.OPEN_IN_APP == actionType) {
                    startIntentActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    startIntentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                }
            }

            if (campaign != null) {
                // Params start from the campaign's own builder; the item is sent as url for every
                // action type, including OPEN_IN_APP.
                TrackerParams.Builder params = campaign.createBuilder()
                        .add("clickSource", "actionButton")
                        .add("actionButtonTitle", actionButtonTitle)
                        .add("actionType", this.getActionTypeName(actionType))
                        .add("url", actionItem);
                Tracker.send(new CustomEvent("push.button.click", campaign.getTitle(), params.build()));
                // Listeners are told only when the data map came with the broadcast; the tracker
                // event is sent either way.
                if (data != null) {
                    PushEventNotifier.getInstance().notifyActionButtonClicked(actionButtonTitle, campaign, data);
                }
            }
            // Closing system dialogs collapses the notification shade before the activity opens.
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            context.startActivity(startIntentActivity);
            // close notification
            if (notificationId != null)
                notificationManager.cancel(notificationId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deferred path for when Ixlera has no application context. Instead of sending events, it
     * serializes the campaign and data to JSON and saves them with the button title and
     * shouldTrackActionButtonClick. With callbacks registered it also records that an action was
     * performed, along with its api name, the item and the current Clock time, and opens only the
     * launch activity.
     */
    public void handleStoredClick(Context context, Intent intent){
        try {
            ActionType actionType = null;
            Campaign campaign = null;
            HashMap data = null;
            Integer notificationId = null;
            NotificationPreferences preferences;

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            Bundle bundle = intent.getExtras();
            String actionItem = intent.getStringExtra("actionButtonItem");
            String actionButtonTitle = intent.getStringExtra("actionButtonTitle");
            boolean injectorCallbacksRegistered = intent.getBooleanExtra("injectorCallbacksRegistered", false);

            if (bundle != null) {
                actionType = (ActionType) bundle.getSerializable("actionType");
                campaign = (Campaign) bundle.getSerializable("campaign");
                data = (HashMap) bundle.getSerializable("data");
                if (bundle.containsKey("notificationId")) {
                    notificationId = bundle.getInt("notificationId");
                }
            }

            Intent startIntentActivity = new Intent();
            Gson gson = new Gson();
            // Gson turns a null campaign or map into the string "null", so these values are never
            // null.
            String campaignStr = gson.toJson(campaign);
            String dataStr =  gson.toJson(data);
            preferences = new NotificationPreferences(context);

            if(injectorCallbacksRegistered){
                startIntentActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                startIntentActivity.setPackage(null);
                startIntentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                preferences.setActionPerformed(true);
                preferences.setActionTypePerformed(actionType != null ? actionType.getApiName() : null);
                preferences.setActionValue(actionItem);
                preferences.setMechanismExp(Clock.now().getTime());

            } else {
                if (ActionType.DEEP_LINK == actionType && actionItem != null) {
                    startIntentActivity = SystemUtils.createDeepLinkIntent(actionItem, context.getPackageName());
                } else if (ActionType.OPEN_URL == actionType && actionItem != null) {
                    startIntentActivity = SystemUtils.createOpenUrlIntent(actionItem);
                } else if (ActionType.OPEN_IN_APP == actionType) {
                    startIntentActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    startIntentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                }
            }

            // Written on both branches, but only if building the Intent above did not throw.
            preferences.setNotificationCampaign(campaignStr);
            preferences.setShouldTrackActionButtonClick(true);
            preferences.setNotificationData(dataStr);
            preferences.setActionButtonTitle(actionButtonTitle);

            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            context.startActivity(startIntentActivity);
            // close notification
            if (notificationId != null)
                notificationManager.cancel(notificationId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The check runs on every broadcast, so a click that arrives after initialization takes
        // the live path.
        if(this.isSdkInitialized()) {
            this.handleClick(context, intent);
        } else {
            this.handleStoredClick(context, intent);
        }
    }
}
