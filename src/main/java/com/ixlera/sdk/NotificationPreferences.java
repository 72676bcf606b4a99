/*
 * Stores notification campaign, payload, action and click-tracking values as separate keys, each
 * written by its own setter.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writer-only view of the same "IxleraSDKPrefs" file. Its key strings must stay identical to
 * those in NotificationActionPreferences, or the getters there will not see these values.
 */
public class NotificationPreferences {

    final protected SharedPreferences sharedPreferences;

    public NotificationPreferences(Context context) {
        // MODE_PRIVATE makes the file readable only by this app, and Android returns one shared
        // instance per file name within a process, so every object of this class works on the same
        // in-memory map.
        sharedPreferences = context.getSharedPreferences("IxleraSDKPrefs", Context.MODE_PRIVATE);
    }

    public void setNotificationCampaign(String notificationCampaign) {
        // Each setter commits through apply(), which updates memory at once and writes the file in
        // the background, so a value can be read immediately but may be lost if the process dies
        // before the write finishes.
        sharedPreferences.edit().putString("notification_campaign_key", notificationCampaign).apply();
    }

    public void setNotificationData(String notificationData) {
        sharedPreferences.edit().putString("notification_data_key", notificationData).apply();
    }

    public void setActionTypePerformed(String actionType) {
        sharedPreferences.edit().putString("notification_action_type_performed_key", actionType).apply();
    }

    public void setActionValue(String actionValue) {
        sharedPreferences.edit().putString("notification_action_value_key", actionValue).apply();
    }

    public void setActionButtonTitle(String actionButtonTitle) {
        sharedPreferences.edit().putString("action_button_title_key", actionButtonTitle).apply();
    }

    public void setActionPerformed(Boolean actionPerformStatus) {
        // The Boolean is unboxed, so passing null throws a NullPointerException and stores
        // nothing; the Long and Boolean setters below behave the same way.
        sharedPreferences.edit().putBoolean("is_notification_action_performed_key", actionPerformStatus).apply();
    }

    public void setMechanismExp(Long exp) {
        sharedPreferences.edit().putLong("notification_action_mechanism_exp_key", exp).apply();
    }

    public void setShouldTrackNotificationClick(Boolean shouldTrackNotificationClick) {
        sharedPreferences.edit().putBoolean("should_track_notification_click", shouldTrackNotificationClick).apply();
    }

    public void setShouldTrackActionButtonClick(Boolean shouldTrackActionButtonClick) {
        sharedPreferences.edit().putBoolean("should_track_action_button_click", shouldTrackActionButtonClick).apply();
    }

}
