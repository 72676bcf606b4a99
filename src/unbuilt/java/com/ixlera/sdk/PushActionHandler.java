/*
 * Replays push-notification state saved in NotificationActionPreferences when the app's UI opens.
 * The constructor registers a listener with ActivityLifecycleTracker. On each onOpened it first
 * hands any pending deep-link or URL action to the injector listener, then reports notification or
 * action-button clicks with their campaign and parameters. dispatchPendingAction always resets the
 * action state, while handleClickEvent clears everything only once it has a click to process.
 */
package com.ixlera.sdk;

import com.google.gson.Gson;
import com.ixlera.sdk.injector.callback.OnInjectorListener;
import com.ixlera.sdk.injector.callback.IxleraSource;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.net.model.Campaign;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

import java.util.HashMap;

public class PushActionHandler {
    /**
     * Static, so every handler instance reads and clears the same stored push state.
     */
    private final static NotificationActionPreferences pushState = NotificationActionPreferences.getInstance();
    private final ActivityTracker uiStateManager = ActivityLifecycleTracker.getInstance();

    public PushActionHandler() {
        uiStateManager.registerUiStateListener(new NoOpCallback() {

            @Override
            public void onOpened() {
                // On every open the pending action is dispatched before clicks are tracked, so
                // handleClickEvent sees the state as resetActionState left it.
                dispatchPendingAction();
                handleClickEvent();
            }

            @Override
            public void onClosed() {
            }

        });
    }

    private Boolean isNotExpired() {
        long expiration = pushState.getMechanismExp();

        // The expiry must be strictly greater than the current Clock time, so an expiry equal to
        // now already counts as expired.
        return expiration > Clock.now().getTime();
    }

    public void dispatchPendingAction() {
        // The action is delivered only when one was recorded, it has not expired and an injector
        // listener exists. The reset below runs in every case, so an expired or undeliverable
        // action is dropped rather than retried on the next open.
        if (pushState.getActionPerformed() && isNotExpired()) {
            ActionType actionType = ActionType.getActionType(pushState.getActionTypePerformed());
            String value = pushState.getActionValue();

            OnInjectorListener injectorListener = InjectorActionHandler.getOnInjectorListener();
            if (injectorListener != null) {
                // Only DEEP_LINK and OPEN_URL are delivered, and a null value suppresses either.
                if (actionType == ActionType.DEEP_LINK && value != null) {
                    injectorListener.onDeepLink(IxleraSource.SIMPLE_PUSH, value);
                }

                if (actionType == ActionType.OPEN_URL && value != null) {
                    injectorListener.onOpenUrl(IxleraSource.SIMPLE_PUSH, value);
                }
            }
        }

        pushState.resetActionState();
    }

    public void handleClickEvent() {
        try {
            Gson gson = new Gson();

            // Both flags are boxed and are unboxed by the negations below, so a null from
            // preferences throws NullPointerException, which the catch turns into a log call and
            // clearAll.
            Boolean isClicked = pushState.getShouldTrackNotificationClick();
            Boolean isActionButtonClicked = pushState.getShouldTrackActionButtonClick();
            // Nothing to report: return without clearing, leaving the stored state for a later
            // open.
            if (!isClicked && !isActionButtonClicked) return;

            ActionType actionType = ActionType.getActionType(pushState.getActionTypePerformed());
            String value = pushState.getActionValue();
            String campaignJson = pushState.getNotificationCampaign();
            String paramsJson = pushState.getNotificationData();

            // Starts empty, so a missing or empty params string still passes a non-null map to the
            // notifier.
            HashMap params = new HashMap();

            if (paramsJson != null && !paramsJson.isEmpty()) {
                // Parsing into a raw HashMap makes Gson return numbers as Double and nested
                // objects as maps.
                params = gson.fromJson(paramsJson, HashMap.class);
            }

            Campaign campaign = null;

            if (campaignJson != null && !campaignJson.isEmpty()) {
                campaign = gson.fromJson(campaignJson, Campaign.class);
            }

            // Each kind of click needs a parsed campaign; if clicks are flagged but no campaign
            // was parsed, nothing is tracked and clearAll still wipes the state.
            if (isClicked && campaign != null) {
                NotificationClickHandler.trackPushClick(campaign, actionType, value);
                PushEventNotifier.getInstance().notifyPushClicked("push.click", campaign, params);
            }

            if (isActionButtonClicked && campaign != null) {
                String actionButtonId = pushState.getActionButtonTitle();
                NotificationClickHandler.trackActionButtonClick(campaign, actionButtonId, actionType, value);
                PushEventNotifier.getInstance().notifyActionButtonClicked(actionButtonId, campaign, params);
            }

            // clearAll also runs in the catch, so a failure partway through tracking still
            // discards the stored click instead of reporting it again.
            pushState.clearAll();
        } catch (Exception exception) {
            // Only the exception message is passed on, and SdkLog.logError has an empty body.
            SdkLog.logError("IxleraReceiver", exception.getMessage());
            pushState.clearAll();
        }
    }

}
