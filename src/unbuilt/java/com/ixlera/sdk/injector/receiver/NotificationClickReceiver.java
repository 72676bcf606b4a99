/*
 * Handles a tap on the notification body that arrives as a broadcast. onReceive sends clicks made
 * while the SDK is initialized to handleClick, which tracks a push.click event and notifies
 * PushEventNotifier. Other clicks go to handleStoredClick, which saves the campaign and data as
 * JSON in NotificationPreferences and sets shouldTrackNotificationClick. Both build the activity
 * Intent from the action type and the injectorCallbacksRegistered flag, copy the issuer and the
 * non-SDK push data entries onto it as string extras, and start it. Exceptions are caught only
 * around tracking and the activity start.
 */
package com.ixlera.sdk.injector.receiver;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;
import com.ixlera.sdk.Clock;
import com.ixlera.sdk.SdkLog;
import com.ixlera.sdk.NotificationClickHandler;
import com.ixlera.sdk.NotificationPreferences;
import com.ixlera.sdk.PushEventNotifier;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.IxleraPushKeys;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.net.model.Campaign;

import java.util.HashMap;
import java.util.Set;

public class NotificationClickReceiver extends BroadcastReceiver {

    public NotificationClickReceiver() {

    }

    /**
     * Live path; reading extras and building the Intent run outside any try, so their exceptions
     * leave onReceive.
     */
    private void handleClick(Context context, Intent intent) {
        ActionType actionType = null;
        Campaign campaign = null;
        HashMap data;
        Bundle bundle = intent.getExtras();
        // A body tap carries its target in actionItem, while the button receiver reads
        // actionButtonItem.
        String actionItem = intent.getStringExtra("actionItem");
        boolean injectorCallbacksRegistered = intent.getBooleanExtra("injectorCallbacksRegistered", false);

        if (bundle != null) {
            actionType = (ActionType) bundle.getSerializable("actionType");
            campaign = (Campaign) bundle.getSerializable("campaign");
        }

        data = (HashMap) intent.getSerializableExtra("data");

        Intent startIntentActivity = new Intent();

        if (injectorCallbacksRegistered) {
            PackageManager pm = context.getPackageManager();
            startIntentActivity = pm.getLaunchIntentForPackage(context.getPackageName());
            startIntentActivity.setPackage(null);
            startIntentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            // Deep links and URLs go to handleAction while the launch activity opens. For
            // OPEN_IN_APP the launch Intent is fetched again with the same settings, which gives
            // the same target.
            if ((ActionType.DEEP_LINK == actionType && actionItem != null) || (ActionType.OPEN_URL == actionType && actionItem != null)) {
                NotificationClickHandler.handleAction(actionType, actionItem, context);
            } else if (ActionType.OPEN_IN_APP == actionType) {
                startIntentActivity = pm.getLaunchIntentForPackage(context.getPackageName());
                startIntentActivity.setPackage(null);
                startIntentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
        } else {
            // Without callbacks the Intent performs the action itself; a null type, or a null item
            // for DEEP_LINK or OPEN_URL, leaves the empty Intent in place.
            if (ActionType.DEEP_LINK == actionType && actionItem != null) {
                startIntentActivity = SystemUtils.createDeepLinkIntent(actionItem, context.getPackageName());
            } else if (ActionType.OPEN_URL == actionType && actionItem != null) {
                startIntentActivity = SystemUtils.createOpenUrlIntent(actionItem);
            } else if (ActionType.OPEN_IN_APP == actionType) {
                startIntentActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                startIntentActivity.setPackage(null);
                startIntentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
        }

        if (data != null) {
            Set<String> keys = data.keySet();
            for (String key : keys) {
                // Keeps the issuer key and every key that isIxleraKey rejects. Example: a map
                // holding the issuer key, another SDK key and a custom key k yields extras for the
                // issuer and k only. Each value is cast to String.
                if (IxleraPushKeys.ISSUER.getKey().equals(key) || !IxleraPushKeys.isIxleraKey(key)) {
                    startIntentActivity.putExtra(key, (String) data.get(key));
                }
            }
        }

        if (campaign != null) {
            try {
                // url is added only for DEEP_LINK and OPEN_URL, so OPEN_IN_APP clicks carry no url
                // parameter.
                TrackerParams.Builder params = campaign.createBuilder();
                params.add("clickSource", "push")
                        .add("actionType", this.getActionTypeName(actionType));

                if (actionType == ActionType.DEEP_LINK || actionType == ActionType.OPEN_URL) {
                    params.add("url", actionItem);
                }

                Tracker.send(new CustomEvent("push.click", campaign.getTitle(), params.build()));
                // The event name is passed along because the same notifier method also reports
                // dismissals.
                if (data != null) {
                    PushEventNotifier.getInstance().notifyPushClicked("push.click", campaign, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        try {
            context.startActivity(startIntentActivity);
        } catch (ActivityNotFoundException e) {
            // A failed start is tracked as click.errorReceiver only when the Intent has an action
            // to report; otherwise the failure is dropped.
            if (startIntentActivity.getAction() != null) {
                Tracker.send(new CustomEvent("click.errorReceiver", "click.errorReceiver", new TrackerParams.Builder().add("intentAction", startIntentActivity.getAction()).build()));
            }
        }
    }

    /**
     * Same mapping as in the button receiver: null and unrecognized types both become "unknown".
     */
    private String getActionTypeName(ActionType actionType) {
        if (actionType == ActionType.DEEP_LINK) {
            return "deepLink";
        } else if (actionType == ActionType.OPEN_URL) {
            return "url";
        } else if (actionType == ActionType.OPEN_IN_APP) {
            return "openApp";
        } else {
            return "unknown";
        }
    }

    private boolean isSdkInitialized() {
        boolean result = false;
        try {
            if (Ixlera.getApplicationContext() != null) {
                result = true;
            }
        } catch (NullPointerException e) {
        }
        return result;
    }

    /**
     * Deferred path for an uninitialized SDK, and no tracker event is sent. With callbacks
     * registered it records that an action was performed, along with its api name, the item and
     * the current Clock time, and opens the launch activity. Otherwise it builds the direct Intent
     * as handleClick does.
     */
    private void handleStoredClick(Context context, Intent intent) {
        ActionType actionType = null;
        Campaign campaign = null;
        HashMap data;
        NotificationPreferences preferences;
        Bundle bundle = intent.getExtras();
        String actionItem = intent.getStringExtra("actionItem");
        Gson gson = new Gson();
        boolean injectorCallbacksRegistered = intent.getBooleanExtra("injectorCallbacksRegistered", false);

        if (bundle != null) {
            actionType = (ActionType) bundle.getSerializable("actionType");
            campaign = (Campaign) bundle.getSerializable("campaign");
        }

        data = (HashMap) intent.getSerializableExtra("data");

        Intent startIntentActivity = new Intent();
        // Gson turns a null campaign or map into the string "null", so the stored values are never
        // null.
        String campaignStr = gson.toJson(campaign);
        String dataStr = gson.toJson(data);
        preferences = new NotificationPreferences(context);

        if (injectorCallbacksRegistered) {
            PackageManager pm = context.getPackageManager();
            startIntentActivity = pm.getLaunchIntentForPackage(context.getPackageName());
            startIntentActivity.setPackage(null);
            startIntentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            preferences.setActionPerformed(true);
            // A payload without an action type stores none, so no earlier type is left behind.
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
                startIntentActivity.setPackage(null);
                startIntentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
        }

        if (data != null) {
            Set<String> keys = data.keySet();
            for (String key : keys) {
                if (IxleraPushKeys.ISSUER.getKey().equals(key) || !IxleraPushKeys.isIxleraKey(key)) {
                    startIntentActivity.putExtra(key, (String) data.get(key));
                }
            }
        }

        // Preferences are written before startActivity, so the stored click remains even when the
        // start fails, which is only logged.
        preferences.setNotificationCampaign(campaignStr);
        preferences.setShouldTrackNotificationClick(true);
        preferences.setNotificationData(dataStr);
        try {
            context.startActivity(startIntentActivity);
        } catch (ActivityNotFoundException e) {
            SdkLog.logError("IxleraReceiver", e.getMessage());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checked on every broadcast, so a click that arrives after initialization is tracked
        // immediately.
        if (this.isSdkInitialized()) {
            this.handleClick(context, intent);
        } else {
            this.handleStoredClick(context, intent);
        }
    }
}
