/*
 * Coordinates one HTML message at a time, shown in a dialog over the current activity, and reports
 * each step as a tracked event. show lets the listener veto the message, records it as current and
 * posts a RenderingTask after the configured delay. That task, its web view clients and the
 * JavaScript bridge all reach back into this object's package-private fields.
 * isCampaignCurrentlyShown and currentInAppCampaignHash are the shared state: they block new
 * messages and are cleared on the close, hide, dismiss, timeout and failure paths. The send
 * methods build inApp.* events that carry the campaign hash, variant id, uuid and the options'
 * additional parameters.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import android.view.Window;
import android.view.WindowManager;
import android.webkit.PermissionRequest;

import com.ixlera.sdk.AccountManagerProvider;
import com.ixlera.sdk.ActivityLifecycleTracker;
import com.ixlera.sdk.ActivityTracker;
import com.ixlera.sdk.ClientSession;
import com.ixlera.sdk.NoOpCallback;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.callback.IxleraSource;
import com.ixlera.sdk.injector.inapp.IInAppListener;
import com.ixlera.sdk.injector.inapp.InAppMessageData;
import com.ixlera.sdk.injector.inapp.OnInAppListener;
import com.ixlera.sdk.injector.inapp.model.Reason;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;
import com.ixlera.sdk.injector.inapp.persistence.IInAppStorageManager;
import com.ixlera.sdk.injector.inapp.persistence.InAppStorageManager;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

import java.util.HashMap;
import java.util.Map;

public class InAppRenderingManager implements IInAppRenderingManager {

    /**
     * Dialog of the message being rendered or shown. RenderingTask replaces it for each message,
     * and close, hide and resize act on whichever instance is stored here.
     */
    Dialog dialog;

    /**
     * Main-looper handler created by show. The bridge also posts resize and internal method work
     * to it, so those calls run on the main thread and need show to have run first.
     */
    Handler viewCreatingHandler;

    /**
     * Set from the moment show accepts a message until that message is closed, hidden, dismissed
     * or fails. While it is true, show drops new messages.
     */
    boolean isCampaignCurrentlyShown = false;

    /**
     * Hash of the campaign on screen. forceInAppClose compares against it, and performInAppClose
     * reports a discard only while it is set.
     */
    String currentInAppCampaignHash = null;

    /**
     * Supplies the activity that the dialog is built on and whose UI thread performs the close.
     */
    final ActivityTracker inAppCurrentContextFollower = ActivityLifecycleTracker.getInstance();

    /**
     * Records non-test campaigns as displayed once their dialog has been shown.
     */
    final IInAppStorageManager inAppCacheManager = InAppStorageManager.getInstance();

    private final ClientSession accountManager = AccountManagerProvider.getAccountManager();

    /**
     * Appended after the variant HTML. It gives the page an SRInApp object whose methods forward
     * to the registered JavaScript interface. Parameter objects are sent as JSON strings. resize
     * and internalMethod store their callbacks on SRInApp so that Java can call them later through
     * evaluateJavascript.
     */
    final String script = "<script>\n" +
            "  const SRInApp = {\n" +
            "    close() {\n" +
            "      console.log(\"SRInApp.close()\");\n" +
            "      IxleraAndroidSdk.close();\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    hide() {\n" +
            "      console.log(\"SRInApp.hide()\");\n" +
            "      IxleraAndroidSdk.hide();\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    openUrl(url) {\n" +
            "      console.log(\"SRInApp.openUrl\", url);\n" +
            "      IxleraAndroidSdk.openUrl(url);\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    openDeeplink(deeplink) {\n" +
            "      console.log(\"SRInApp.openDeeplink\", deeplink);\n" +
            "      IxleraAndroidSdk.openDeepLink(deeplink);\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    trackCustomEvent(action, params, label) {\n" +
            "      console.log(\"SRInApp.trackCustomEvent\", action, label, params);\n" +
            "      const hashMapAsString = JSON.stringify(params);\n" +
            "      IxleraAndroidSdk.trackCustomEvent(action, hashMapAsString, label);\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    closeAndTrigger(action, params, label) {\n" +
            "      console.log(\"SRInApp.closeAndTrigger\", action, label, params);\n" +
            "      const hashMapAsString = JSON.stringify(params);\n" +
            "      IxleraAndroidSdk.closeAndTrigger(action, hashMapAsString, label);\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    handleCustomAction(name, params) {\n" +
            "      console.log(\"SRInApp.handleCustomAction\", name, params);\n" +
            "      const hashMapAsString = JSON.stringify(params);\n" +
            "      IxleraAndroidSdk.handleCustomAction(name, hashMapAsString);\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    resize(layoutType, callback) {\n" +
            "      console.log(\"SRInApp.resize\", layoutType);\n" +
            "      if (callback && typeof callback === 'function') {\n" +
            "        SRInApp.onInAppResizeCallback = callback;\n" +
            "      }\n" +
            "      IxleraAndroidSdk.resize(layoutType);\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    getDeviceData() {\n" +
            "      console.log(\"SRInApp.getDeviceData\");\n" +
            "      const device = JSON.parse(IxleraAndroidSdk.getDeviceData()); \n" +
            "      return device;\n" +
            "    },\n" +
            "\n" +
            "    internalMethod(methodName, methodArguments, onSuccess, onError) {\n" +
            "      console.log(\"SRInApp.internalMethod\", methodName);\n" +
            "      if (onSuccess && typeof onSuccess === 'function') {\n" +
            "        SRInApp.internalMethodOnSuccess = onSuccess;\n" +
            "      }\n" +
            "      if (onError && typeof onError === 'function') {\n" +
            "        SRInApp.internalMethodOnError = onError;\n" +
            "      }\n" +
            "      IxleraAndroidSdk.internalMethod(methodName, methodArguments);\n" +
            "      return false;\n" +
            "    }\n" +
            "  };\n" +
            "</script>";
    /**
     * Prepended before the variant HTML; it removes the body's default margin and padding so the
     * content reaches the window edges.
     */
    final String styleHtml = "<style>body { margin: 0; padding: 0; }</style>";
    /**
     * These three hold the data of the message that show accepted last. performInAppClose reads
     * them to report the discard, and no close path resets them.
     */
    private Variant variant;
    private Options inappOptions;
    private Boolean isTest;

    /**
     * Starts as the no-op listener so that callbacks work before setInAppListener installs a real
     * one.
     */
    IInAppListener inAppListener = OnInAppListener.NULL;

    /**
     * Makes the dialog window transparent, non-modal and drawn behind the system bars. When
     * includeSafeArea is set, the window also gets FLAG_LAYOUT_NO_LIMITS and watches outside
     * touches. When it is not set, the dim behind the dialog is removed instead.
     */
    void configureSafeArea(final Window window, Boolean includeSafeArea) {
        // A null value counts as false, so a variant without the setting takes this first branch.
        if (includeSafeArea == null || !includeSafeArea) {
            // Zero dim plus a fully transparent ColorDrawable leaves only the web view's own
            // pixels visible over the activity.
            window.setDimAmount(0f);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Not touch modal, so touches outside the window reach the activity below.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // Short-edge cutout mode needs API 28; on older devices the default cutout handling
            // stays in place.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
            }
        } else {
            if (window != null) {
                // No-limits layout lets the window extend beneath the status and navigation bars.
                window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                WindowManager.LayoutParams lp = window.getAttributes();
                if (Build.VERSION.SDK_INT >= 28) {
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                window.setAttributes(lp);
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                // With outside-touch watching, the window receives an outside event for touches
                // beyond its bounds.
                window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    private static IInAppRenderingManager instance = null;

    /**
     * Creates the single manager on the first call and returns that same instance afterwards.
     */
    public static IInAppRenderingManager getInstance() {
        if (instance == null) {
            instance = new InAppRenderingManager();
        }
        return instance;
    }

    /**
     * Closes the current message for the given reason. It cancels the dialog on the activity's UI
     * thread, reports inApp.discard if a message is recorded, and clears the shown state. The
     * cancel is only posted, so the state is cleared and the event sent before the dialog actually
     * goes away; the dismiss listener then clears the same fields again.
     */
    void performInAppClose(final String reason) {
        try {
            // With no current activity nothing is cancelled, but the discard is still reported and
            // the state still cleared.
            Activity activity = inAppCurrentContextFollower.getCurrentActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.cancel();
                        }
                    }
                });
            }
            // All four values must be set. A first close clears the hash, so a second close of the
            // same message sends no second discard event.
            if (isTest != null &&
                    variant != null &&
                    currentInAppCampaignHash != null &&
                    inappOptions != null) {
                sendClose(isTest, variant, currentInAppCampaignHash, reason, inappOptions.getAdditionalParameters());
            }
            isCampaignCurrentlyShown = false;
            currentInAppCampaignHash = null;
        } catch (Exception e) {
            isCampaignCurrentlyShown = false;
            currentInAppCampaignHash = null;
            SdkLogger.error("Error inside close callback: " + e.getMessage());
        }
    }

    /**
     * Gives the action handler the first chance to take the deep link and opens it through the
     * system only when the handler returns false. In both cases it then reports an inApp.click of
     * type deepLink and calls the listener with the link set on the message data. The message
     * stays open.
     */
    void handleOpenDeepLinkFromInApp(String deepLink, Options options, Variant variant, String currentInAppCampaignHash, Boolean isTest) {
        try {
            if (!InjectorActionHandler.processDeepLink(IxleraSource.IN_APP_MESSAGE, deepLink)) {
                SystemUtils.openDeepLink(Ixlera.getApplicationContext(), deepLink);
            }
            sendClick(isTest, deepLink, "deepLink", variant, currentInAppCampaignHash, options.getAdditionalParameters());
            InAppMessageData data = new InAppMessageData(currentInAppCampaignHash, variant.getId(), options.getAdditionalParameters(), isTest);
            data.setDeepLink(deepLink);
            inAppListener.onHandledOpenDeepLink(data);
        } catch (Exception e) {
            SdkLogger.error("Error inside openDeepLink callback: " + e.getMessage());
        }
    }

    /**
     * Adds each UTM entry from the options to the URL, then handles the result like a deep link:
     * the action handler first, the system as fallback, then a click event of type url and the
     * listener. For example, a URL ending in /p with the single entry utm_source=app ends in
     * /p?utm_source=app. A URL that already has a query keeps it and gets the new pairs appended.
     */
    void handleOpenUrlFromInApp(String url, Options options, Variant variant, String currentInAppCampaignHash, Boolean isTest) {
        try {
            Uri uri = Uri.parse(url);
            Uri.Builder uriBuilder = uri.buildUpon();
            // appendQueryParameter adds and never replaces, so a key already present in the URL
            // appears twice. An empty map leaves the URL unchanged.
            for (Map.Entry<String, String> entry : options.getUtm().entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            String newUrl = uriBuilder.build().toString();
            if (!InjectorActionHandler.processOpenUrl(IxleraSource.IN_APP_MESSAGE, newUrl)) {
                SystemUtils.openURL(Ixlera.getApplicationContext(), newUrl);
            }
            // The click event carries the URL with UTM parameters added, not the one the page
            // passed in.
            sendClick(isTest, newUrl, "url", variant, currentInAppCampaignHash, options.getAdditionalParameters());
            InAppMessageData data = new InAppMessageData(currentInAppCampaignHash, variant.getId(), options.getAdditionalParameters(), isTest);
            data.setUrl(newUrl);
            inAppListener.onHandledOpenUrl(data);
        } catch (Exception e) {
            SdkLogger.error("Error inside openUrl callback: " + e.getMessage());
        }
    }

    /**
     * Shows a variant as a test message with default options: priority 1, no delay, and empty UTM
     * and additional parameters. If a message is already on screen, it is replaced: its dialog is
     * cancelled and the test message is posted to the main looper after it.
     */
    @Override
    public void showTestingInApp(final Variant variant, final String campaignHash) {
        final Options options = new Options();
        options.setPriority(1);
        options.setDelay(0);
        options.setUtm(new HashMap<String, String>());
        options.setAdditionalParameters(new HashMap<String, Object>());
        if (isCampaignCurrentlyShown && dialog != null) {
            // Keeping the dialog in a local variable makes the cancel hit the old dialog even if a
            // new render replaces the field before the post runs.
            final Dialog shownDialog = dialog;
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                @SuppressLint("ResourceType")
                public void run() {
                    shownDialog.cancel();
                    // Cleared here so that the shown flag does not turn away the show call below.
                    isCampaignCurrentlyShown = false;
                    currentInAppCampaignHash = null;
                    // The cancelled dialog's dismiss listener clears the shown state in a later
                    // message, so the test message is shown after it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            show(variant, campaignHash, options, true);
                        }
                    });
                }
            }, 0);
            // Returns early because the test message is shown from the posted runnable instead.
            return;
        }
        show(variant, campaignHash, options, true);
    }

    /**
     * Entry point for a message. The listener's shouldShow can veto it. Otherwise, if nothing is
     * on screen, the message becomes current and a RenderingTask is posted after
     * options.getDelay() seconds; a delay of 3, for example, posts it 3000 ms later. A message
     * that arrives while another is shown is dropped without any event.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public void show(final Variant variant, final String campaignHash, final Options inappOptions, final Boolean isTest) {
        // Built before the veto so that shouldShow and every later callback see the same hash,
        // variant id, parameters and test flag.
        final InAppMessageData data = new InAppMessageData(campaignHash, variant.getId(), inappOptions.getAdditionalParameters(), isTest);
        if (!inAppListener.shouldShow(data)) {
            return;
        } else {
            SdkLogger.debug("Showing InApp started. Should show passed");
        }
        // The flag is claimed here, before rendering starts, so a second show during the delay
        // cannot start another render.
        if (!isCampaignCurrentlyShown) {
            isCampaignCurrentlyShown = true;
            currentInAppCampaignHash = campaignHash;
            this.isTest = isTest;
            this.variant = variant;
            this.inappOptions = inappOptions;
            SdkLogger.debug("Starting rendering inapp");
            // A new handler is made for each message; the bridge uses whichever one is stored for
            // resize and internal method work.
            viewCreatingHandler = new Handler(Looper.getMainLooper());
            viewCreatingHandler.postDelayed(new RenderingTask(this, variant, data, inappOptions, campaignHash, isTest), inappOptions.getDelay() * 1000);
        }
    }

    /**
     * Denies a web permission request that PermissionChromeClient did not grant.
     */
    void handlePermissionDenied(PermissionRequest request, Context context) {
        request.deny();
    }

    /**
     * Callbacks read this field when they fire, so the new listener also receives events from a
     * message already on screen.
     */
    @Override
    public void setInAppListener(IInAppListener injectorCallback) {
        this.inAppListener = injectorCallback;
    }

    /**
     * Sets or clears FLAG_NOT_TOUCH_MODAL on the dialog's window. Non-modal lets touches outside
     * the window pass to the activity; modal keeps them. A null dialog or window does nothing.
     */
    public static void setDialogTouchModal(Dialog dialog, boolean modal) {
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                if (!modal) {
                    lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                } else {
                    lp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                }
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public boolean isCampaignCurrentlyShown() {
        return isCampaignCurrentlyShown;
    }

    /**
     * Sets the flag directly; the campaign hash is left as it is.
     */
    @Override
    public void setIsCampaignCurrentlyShown(boolean value) {
        isCampaignCurrentlyShown = value;
    }

    /**
     * Closes with the APPLICATION reason only when the hash matches the current campaign. Any
     * other hash, including one for a message already closed, does nothing. hash must not be null.
     */
    @Override
    public void forceInAppClose(String hash) {
        if (hash.equals(currentInAppCampaignHash)) {
            performInAppClose(Reason.APPLICATION.getName());
        }
    }

    /**
     * Reports inApp.renderFail with the fixed timeout error text; LoadingTimeoutRunnable sends it
     * when the page does not finish in time.
     */
    void sendRenderFail(Boolean isTest, Variant variant, String currentInAppCallbackId, HashMap<String, Object> additionalParams) {
        // The ternary add passes key test_message with value true for a test message, and a null
        // key and value otherwise. addAll then merges the options' additional parameters last. The
        // other send methods here use the same pattern.
        Tracker.send(new CustomEvent("inApp.renderFail", "In-app message render failed",
                new TrackerParams.Builder()
                        .add("id", currentInAppCallbackId)
                        .add("variantId", variant.getId())
                        .add("uuid", Client.getUuid())
                        .add("error", "Html render timeout")
                        .add(isTest ? "test_message" : null, isTest ? true : null)
                        .addAll(additionalParams)
                        .build()
        ));
    }

    /**
     * Reports inApp.click. type is url or deepLink, as chosen by the two open handlers, and url
     * holds the target that was opened.
     */
    private void sendClick(Boolean isTest, String url, String type, Variant variant, String currentInAppCallbackId, HashMap<String, Object> additionalParams) {

        Tracker.send(new CustomEvent("inApp.click", "Profile interacted with in-app message",
                new TrackerParams.Builder()
                        .add("id", currentInAppCallbackId)
                        .add("variantId", variant.getId())
                        .add("uuid", Client.getUuid())
                        .add("type", type)
                        .add("url", url)
                        .add(isTest ? "test_message" : null, isTest ? true : null)
                        .addAll(additionalParams)
                        .build()
        ));
    }

    /**
     * Sends an event defined by the page: its action, label and parameters, merged with the
     * options' additional parameters. Unlike the other send methods, it adds no id, variant id,
     * uuid or test_message field.
     */
    void sendCustomEvent(Boolean isTest, String eventAction, String eventLabel, HashMap<String, Object> eventParams, HashMap<String, Object> additionalParams) {

        Tracker.send(new CustomEvent(eventAction, eventLabel,
                new TrackerParams.Builder()
                        .addAll(eventParams)
                        .addAll(additionalParams)
                        .build()
        ));
    }

    /**
     * Reports inApp.customHook with the message's identity only; the action name and its
     * parameters are not part of the event.
     */
    void sendCustomHookEvent(Boolean isTest, Variant variant, String currentInAppCallbackId, HashMap<String, Object> additionalParams) {
        Tracker.send(new CustomEvent("inApp.customHook", "Custom action was executed from in-app message",
                new TrackerParams.Builder()
                        .add("id", currentInAppCallbackId)
                        .add("variantId", variant.getId())
                        .add("uuid", Client.getUuid())
                        .add(isTest ? "test_message" : null, isTest ? true : null)
                        .addAll(additionalParams)
                        .build()
        ));
    }

    /**
     * Reports inApp.discard, with closedBy set to the reason: the user reason for a close from the
     * page, and the application reason for forced closes and closeAndTrigger.
     */
    void sendClose(Boolean isTest, Variant variant, String currentInAppCallbackId, String reason, HashMap<String, Object> additionalParams) {

        Tracker.send(new CustomEvent("inApp.discard", "In-app message was discarded",
                new TrackerParams.Builder()
                        .add("id", currentInAppCallbackId)
                        .add("variantId", variant.getId())
                        .add("closedBy", reason)
                        .add("uuid", Client.getUuid())
                        .add(isTest ? "test_message" : null, isTest ? true : null)
                        .addAll(additionalParams)
                        .build()
        ));
    }

    /**
     * Reports inApp.hide when the page hides the message; unlike a discard, it has no closedBy
     * field.
     */
    void sendHide(Boolean isTest, Variant variant, String currentInAppCallbackId, HashMap<String, Object> additionalParams) {

        Tracker.send(new CustomEvent("inApp.hide", "In-app message was hidden",
                new TrackerParams.Builder()
                        .add("id", currentInAppCallbackId)
                        .add("variantId", variant.getId())
                        .add("uuid", Client.getUuid())
                        .add(isTest ? "test_message" : null, isTest ? true : null)
                        .addAll(additionalParams)
                        .build()
        ));
    }

    /**
     * Reports inApp.show; RenderPopupRunnable calls it after the dialog is shown and the listener
     * has been told.
     */
    void sendShow(Boolean isTest, Variant variant, String currentInAppCallbackId, HashMap<String, Object> additionalParams) {

        Tracker.send(new CustomEvent("inApp.show", "In-app message was displayed in mobile app",
                new TrackerParams.Builder()
                        .add("id", currentInAppCallbackId)
                        .add("variantId", variant.getId())
                        .add("uuid", Client.getUuid())
                        .add(isTest ? "test_message" : null, isTest ? true : null)
                        .addAll(additionalParams)
                        .build()
        ));
    }

    /**
     * Passes the callback on to the activity tracker; this manager keeps no reference to it.
     */
    @Override
    public void registerUiStateListener(NoOpCallback injectorCallback) {
        inAppCurrentContextFollower.registerUiStateListener(injectorCallback);
    }
}
