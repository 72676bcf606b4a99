/*
 * Java side of the SRInApp script. Each method is a JavaScript interface entry that the page
 * calls, tied to one RenderingTask so it knows the message, variant and options it serves.
 * Interface calls arrive on a WebView background thread, so methods that touch views post to the
 * activity's UI thread or to the manager's handler. Tracking and listener calls run directly.
 * Parameter objects arrive as JSON strings and are parsed with Gson into maps.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.app.Activity;
import android.graphics.Point;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.ixlera.sdk.DeviceInfo;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.injector.inapp.model.Reason;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class JavascriptBridge implements InAppJavascript {
    /**
     * Supplies the variant, options, hash and test flag that hide, closeAndTrigger, the open
     * handlers and custom actions report.
     */
    final RenderingTask renderingTask;
    /**
     * Activity the dialog was built for; dialog cancels are posted to its UI thread.
     */
    final Activity activity;
    final IxleraInAppWebView webView;

    public JavascriptBridge(RenderingTask renderingTask, Activity activity, IxleraInAppWebView webView) {
        this.renderingTask = renderingTask;
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Closes with the USER reason through performInAppClose. That method reports the manager's
     * current message rather than this bridge's task.
     */
    @Override
    @JavascriptInterface
    public void close() {
        SdkLogger.debug("InApp: close fired from js");
        renderingTask.manager.performInAppClose(Reason.USER.getName());
    }

    /**
     * Cancels the dialog and reports inApp.hide instead of a discard. The cancel is posted, so the
     * event is sent and the state cleared before the dialog disappears.
     */
    @Override
    @JavascriptInterface
    public void hide() {
        try {
            activity.runOnUiThread(new HideDialogRunnable(this));
            renderingTask.manager.sendHide(renderingTask.isTest, renderingTask.variant, renderingTask.campaignHash, renderingTask.options.getAdditionalParameters());
            renderingTask.manager.isCampaignCurrentlyShown = false;
            renderingTask.manager.currentInAppCampaignHash = null;

        } catch (Exception e) {
            // State is cleared even if reporting fails, so later messages are not blocked.
            renderingTask.manager.isCampaignCurrentlyShown = false;
            renderingTask.manager.currentInAppCampaignHash = null;
            SdkLogger.error("Error inside close callback: " + e.getMessage());
        }
    }

    /**
     * Opens the URL with UTM parameters added; the message stays on screen.
     */
    @Override
    @JavascriptInterface
    public void openUrl(String url) {
        renderingTask.manager.handleOpenUrlFromInApp(url, renderingTask.options, renderingTask.variant, renderingTask.campaignHash, renderingTask.isTest);
    }

    /**
     * Opens the deep link through the action handler or the system; the message stays on screen.
     */
    @Override
    @JavascriptInterface
    public void openDeepLink(String url) {
        renderingTask.manager.handleOpenDeepLinkFromInApp(url, renderingTask.options, renderingTask.variant, renderingTask.campaignHash, renderingTask.isTest);
    }

    /**
     * Parses the JSON parameters and sends them as a custom event with the page's action and
     * label. Malformed JSON is logged and no event is sent; a JSON null gives a null map.
     */
    @Override
    @JavascriptInterface
    public void trackCustomEvent(String action, String paramsAsJsonString, String label) {
        try {
            Gson gson = new Gson();
            HashMap<String, Object> params = gson.fromJson(paramsAsJsonString, new TrackEventParamsToken(this).getType());
            renderingTask.manager.sendCustomEvent(renderingTask.isTest, action, label, params, renderingTask.options.getAdditionalParameters());
        } catch (Exception e) {
            SdkLogger.error("Error inside trackCustomEvent callback: " + e.getMessage());
        }
    }

    /**
     * Closes the message and sends the page's event in a single call. Parsing comes first, so
     * malformed JSON means no cancel is posted and no event is sent, although the catch still
     * clears the shown state. On success, the discard is reported with reason application, then
     * the custom event follows.
     */
    @Override
    @JavascriptInterface
    public void closeAndTrigger(String action, String paramsAsJsonString, String label) {
        try {
            Gson gson = new Gson();
            HashMap<String, Object> params = gson.fromJson(paramsAsJsonString, new CloseParamsToken(this).getType());
            activity.runOnUiThread(new CloseDialogRunnable(this));
            renderingTask.manager.isCampaignCurrentlyShown = false;
            renderingTask.manager.currentInAppCampaignHash = null;
            renderingTask.manager.sendClose(renderingTask.isTest, renderingTask.variant, renderingTask.campaignHash, "application", renderingTask.options.getAdditionalParameters());
            renderingTask.manager.sendCustomEvent(renderingTask.isTest, action, label, params, renderingTask.options.getAdditionalParameters());
        } catch (Exception e) {
            renderingTask.manager.isCampaignCurrentlyShown = false;
            renderingTask.manager.currentInAppCampaignHash = null;
            SdkLogger.error("Error inside close callback: " + e.getMessage());
        }
    }

    /**
     * Reports inApp.customHook and hands the action name, the parsed parameters and the message
     * data to the listener. Parsing runs before both, so malformed JSON reaches neither.
     */
    @Override
    @JavascriptInterface
    public void handleCustomAction(String action, String paramsAsJsonString) {
        try {
            Gson gson = new Gson();
            HashMap<String, Object> params = gson.fromJson(paramsAsJsonString, new CustomActionParamsToken(this).getType());
            renderingTask.manager.sendCustomHookEvent(renderingTask.isTest, renderingTask.variant, renderingTask.campaignHash, renderingTask.options.getAdditionalParameters());
            renderingTask.manager.inAppListener.onCustomAction(action, params, renderingTask.data);
        } catch (Exception e) {
            SdkLogger.error("Error inside handleCustomAction callback: " + e.getMessage());
        }
    }

    /**
     * Posts the resize to the manager's handler so the window changes run on the main thread;
     * ViewportLayoutListener sends the new size back to the page.
     */
    @Override
    @JavascriptInterface
    public void resize(final String layoutType) {
        renderingTask.manager.viewCreatingHandler.post(new ResizeRunnable(this, layoutType));
    }

    /**
     * Returns, synchronously on the calling thread, a JSON object with os, osVersion, appVersion,
     * darkMode, language, and the screen size as deviceWidth and deviceHeight. The script reads it
     * with JSON.parse.
     */
    @Override
    @JavascriptInterface
    public String getDeviceData() {
        Map<String, Object> deviceInfo = new HashMap<>();
        Point point = DeviceInfo.getScreenSize();
        deviceInfo.put("os", DeviceInfo.SystemInfoProvider.getPlatform());
        deviceInfo.put("osVersion", DeviceInfo.SystemInfoProvider.getOsVersion());
        deviceInfo.put("appVersion", DeviceInfo.getAppVersionName());
        deviceInfo.put("darkMode", DeviceInfo.SystemInfoProvider.isDarkMode());
        deviceInfo.put("language", DeviceInfo.SystemInfoProvider.getLanguage2());
        deviceInfo.put("deviceWidth", point.x);
        deviceInfo.put("deviceHeight", point.y);
        JSONObject jsonObject = new JSONObject(deviceInfo);
        return jsonObject.toString();
    }

    /**
     * Queues the call on the manager's handler; the result comes back asynchronously through the
     * callbacks that SRInApp.internalMethod stored.
     */
    @Override
    @JavascriptInterface
    public void internalMethod(final String method, final String paramsAsJsonString) {
        renderingTask.manager.viewCreatingHandler.post(new InternalMethodRunnable(this, method, paramsAsJsonString));
    }
}
