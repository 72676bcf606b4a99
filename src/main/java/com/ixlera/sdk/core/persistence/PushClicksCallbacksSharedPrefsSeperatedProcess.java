/*
 * Writes notification action state (type, value, performed flag and expiry) into the
 * IxleraSDKPrefs preferences file from a separate process. Each setter makes its own edit and
 * commits it with apply(), so the in-memory value changes at once and the disk write follows in
 * the background. The key strings in Keys are the same literals that
 * PushClicksCallbackSharedPrefsStorage reads and writes.
 */
package com.ixlera.sdk.core.persistence;

import android.content.Context;
import android.content.SharedPreferences;

public class PushClicksCallbacksSharedPrefsSeperatedProcess {

    protected final SharedPreferences preferences;

    public void setActionType(String actionType) {
        preferences.edit().putString(Keys.ACTION_TYPE, actionType).apply();
    }

    /**
     * Passing null throws NullPointerException when the Boolean is unboxed for putBoolean; a null
     * Long in setActionMechanismExpiration fails the same way.
     */
    public void setActionPerformed(Boolean isActionPerformed) {
        preferences.edit().putBoolean(Keys.IS_ACTION_PERFORMED, isActionPerformed).apply();
    }

    public void setActionMechanismExpiration(Long actionMechanismExpiration) {
        preferences.edit().putLong(Keys.ACTION_MECHANISM_EXPIRATION, actionMechanismExpiration).apply();
    }

    public PushClicksCallbacksSharedPrefsSeperatedProcess(Context context) {
        // The file name and MODE_PRIVATE must match the file the main storage reads, or the
        // values written here are never seen there.
        this.preferences = context.getSharedPreferences("IxleraSDKPrefs", Context.MODE_PRIVATE);
    }

    public void setActionValue(String actionValue) {
        preferences.edit().putString(Keys.ACTION_VALUE, actionValue).apply();
    }


    public interface Keys {
        String IS_ACTION_PERFORMED = "is_notification_action_performed_key",
                ACTION_TYPE = "notification_action_type_performed_key",
                ACTION_VALUE = "notification_action_value_key",
                ACTION_MECHANISM_EXPIRATION = "notification_action_mechanism_exp_key";
    }

}
