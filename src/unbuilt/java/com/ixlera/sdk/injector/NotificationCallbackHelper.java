/*
 * Replays a saved push-click action once the app UI becomes visible. The constructor registers
 * with the activity follower, so each visible state calls handlePushClick. That method reads the
 * performed flag, action type, value and expiry from shared preferences. A valid deep link or URL
 * with a value goes to the injector listener, and the stored state is then reset even if no
 * listener exists.
 */
package com.ixlera.sdk.injector;

import com.ixlera.sdk.core.persistence.PushClicksCallbackSharedPrefsStorage;
import com.ixlera.sdk.core.utils.DateUtils;
import com.ixlera.sdk.event.AutoTrackerActivityFollower;
import com.ixlera.sdk.event.IAutoTrackerActivityFollower;
import com.ixlera.sdk.event.OnUiStateChangeListener;
import com.ixlera.sdk.injector.callback.InjectorSource;
import com.ixlera.sdk.injector.callback.OnInjectorListener;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

public class NotificationCallbackHelper {

    /**
     * This field is static, so every helper instance reads and resets the same stored click state.
     */
    private static final PushClicksCallbackSharedPrefsStorage prefsStorage = PushClicksCallbackSharedPrefsStorage.getInstance();
    private final IAutoTrackerActivityFollower activityFollower = AutoTrackerActivityFollower.getInstance();

    public NotificationCallbackHelper() {
        activityFollower.registerUiStateListener(new OnUiStateChangeListener() {
            @Override
            public void onUiStateVisible() {
                handlePushClick();
            }

            @Override
            public void onUiStateHidden() {
            }
        });
    }

    private Boolean isCallbackValid() {
        // Compares the stored expiry with the current time in milliseconds. An expiry at or before
        // now makes the callback invalid.
        return prefsStorage.getActionMechanismExpiration() > DateUtils.getCurrentDate().getTime();
    }

    public void handlePushClick() {
        if (prefsStorage.isActionPerformed() && isCallbackValid()) {
            final ActionType actionType = ActionType.getActionType(prefsStorage.getActionType());
            final String actionValue = prefsStorage.getActionValue();

            final OnInjectorListener onInjectorListener = InjectorActionHandler.getOnInjectorListener();
            if (onInjectorListener != null) {
                if (actionType == ActionType.DEEP_LINK && actionValue != null) {
                    onInjectorListener.onDeepLink(InjectorSource.SIMPLE_PUSH, actionValue);
                }

                if (actionType == ActionType.OPEN_URL && actionValue != null) {
                    onInjectorListener.onOpenUrl(InjectorSource.SIMPLE_PUSH, actionValue);
                }
            }
            // reset runs only inside the validity check, so an expired or unperformed entry stays
            // stored. A valid entry of any other action type, or with a null value, is reset
            // without a callback.
            prefsStorage.reset();
        }
    }
}
