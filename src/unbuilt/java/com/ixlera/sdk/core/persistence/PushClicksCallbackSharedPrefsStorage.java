/*
 * Keeps the state of a tapped notification action (performed flag, type, value and expiry) in the
 * preferences supplied by SharedPrefsStorage, behind one lazily created instance. The getters
 * return false, 0 or an empty string when a key is absent.
 */
package com.ixlera.sdk.core.persistence;

import com.ixlera.sdk.core.persistence.prefs.SharedPrefsStorage;

public class PushClicksCallbackSharedPrefsStorage extends SharedPrefsStorage {

    private static PushClicksCallbackSharedPrefsStorage instance;

    /**
     * A null argument throws NullPointerException when it is unboxed; the same holds for
     * setActionMechanismExpiration.
     */
    public void setActionPerformed(Boolean isActionPerformed) {
        sharedPreferences.edit().putBoolean("is_notification_action_performed_key", isActionPerformed).apply();
    }

    public void setActionMechanismExpiration(Long actionMechanismExpiration) {
        sharedPreferences.edit().putLong("notification_action_mechanism_exp_key", actionMechanismExpiration).apply();
    }

    public static PushClicksCallbackSharedPrefsStorage getInstance() {
        if (instance == null) {
            instance = new PushClicksCallbackSharedPrefsStorage();
        }
        return instance;
    }

    public void setActionType(String actionType) {
        sharedPreferences.edit().putString("notification_action_type_performed_key", actionType).apply();
    }

    public void setActionValue(String actionValue) {
        sharedPreferences.edit().putString("notification_action_value_key", actionValue).apply();
    }

    /**
     * Makes four separate edits. putString with null removes the key, so afterwards getActionType
     * and getActionValue return an empty string, not null.
     */
    public void reset() {
        setActionPerformed(false);
        setActionValue(null);
        setActionType(null);
        setActionMechanismExpiration(0L);
    }

    /**
     * Returns a Boolean boxed from a primitive with default false, so the result is never null.
     */
    public Boolean isActionPerformed() {
        return sharedPreferences.getBoolean("is_notification_action_performed_key", false);
    }

    public Long getActionMechanismExpiration() {
        return sharedPreferences.getLong("notification_action_mechanism_exp_key", 0L);
    }

    public String getActionType() {
        return sharedPreferences.getString("notification_action_type_performed_key", "");
    }

    public String getActionValue() {
        return sharedPreferences.getString("notification_action_value_key", "");
    }
}
