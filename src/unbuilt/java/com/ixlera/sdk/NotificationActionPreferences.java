/*
 * Reads and writes the notification keys through a lazily created singleton, using the
 * sharedPreferences field it inherits from BaseStorage. When a key is absent, the getters return
 * fixed defaults: false for flags, an empty string for text and 0 for the mechanism value.
 * clearAll and resetActionState wipe two separate groups of keys, so a caller that needs a full
 * reset must call both.
 */
package com.ixlera.sdk;

public class NotificationActionPreferences extends BaseStorage {

    private static NotificationActionPreferences instance;

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static NotificationActionPreferences getInstance() {
        if (instance == null) instance = new NotificationActionPreferences();
        return instance;
    }

    public Boolean getActionPerformed() {
        // Returns false both when the flag was stored as false and when it was never written.
        return sharedPreferences.getBoolean("is_notification_action_performed_key", false);
    }

    public void setActionPerformed(Boolean isActionPerformed) {
        sharedPreferences.edit().putBoolean("is_notification_action_performed_key", isActionPerformed).apply();
    }

    public String getActionTypePerformed() {
        // Writing null to a string key removes it, so after clearAll this getter returns "" and
        // not null.
        return sharedPreferences.getString("notification_action_type_performed_key", "");
    }

    public void setActionTypePerformed(String actionTypePerformed) {
        sharedPreferences.edit().putString("notification_action_type_performed_key", actionTypePerformed).apply();
    }

    public String getActionValue() {
        return sharedPreferences.getString("notification_action_value_key", "");
    }

    public void setActionValue(String actionValue) {
        sharedPreferences.edit().putString("notification_action_value_key", actionValue).apply();
    }

    public Boolean getShouldTrackActionButtonClick() {
        return sharedPreferences.getBoolean("should_track_action_button_click", false);
    }

    public void setShouldTrackActionButtonClick(Boolean shouldTrackActionButtonClick) {
        sharedPreferences.edit().putBoolean("should_track_action_button_click", shouldTrackActionButtonClick).apply();
    }

    public Boolean getShouldTrackNotificationClick() {
        return sharedPreferences.getBoolean("should_track_notification_click", false);
    }

    public void setShouldTrackNotificationClick(Boolean shouldTrackNotificationClick) {
        sharedPreferences.edit().putBoolean("should_track_notification_click", shouldTrackNotificationClick).apply();
    }

    public String getActionButtonTitle() {
        return sharedPreferences.getString("action_button_title_key", "");
    }

    public void setActionButtonTitle(String actionButtonTitle) {
        sharedPreferences.edit().putString("action_button_title_key", actionButtonTitle).apply();
    }

    public Long getMechanismExp() {
        // 0L is both the default and the value resetActionState writes, so a reader cannot tell a
        // reset value from one that was never set.
        return sharedPreferences.getLong("notification_action_mechanism_exp_key", 0L);
    }

    public void setMechanismExp(Long mechanismExp) {
        sharedPreferences.edit().putLong("notification_action_mechanism_exp_key", mechanismExp).apply();
    }

    public String getNotificationData() {
        return sharedPreferences.getString("notification_data_key", "");
    }

    public void setNotificationData(String notificationData) {
        sharedPreferences.edit().putString("notification_data_key", notificationData).apply();
    }

    public String getNotificationCampaign() {
        return sharedPreferences.getString("notification_campaign_key", "");
    }

    public void setNotificationCampaign(String notificationCampaign) {
        sharedPreferences.edit().putString("notification_campaign_key", notificationCampaign).apply();
    }

    /**
     * The null string writes remove those keys, so each getter falls back to "", while the two
     * tracking flags are written as false explicitly. The action-performed flag and the mechanism
     * value are left untouched here.
     */
    public void clearAll() {
        setNotificationData(null);
        setNotificationCampaign(null);
        setActionButtonTitle(null);
        setActionTypePerformed(null);
        setActionValue(null);
        setShouldTrackActionButtonClick(false);
        setShouldTrackNotificationClick(false);
    }

    /**
     * Resets the two values that clearAll leaves alone, writing false and 0L, which match what
     * their getters return when nothing is stored.
     */
    public void resetActionState() {
        setActionPerformed(false);
        setMechanismExp(0L);
    }


}
