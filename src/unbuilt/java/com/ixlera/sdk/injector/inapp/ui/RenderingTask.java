/*
 * Builds the message dialog on the main thread once the show delay has passed. The dialog sits on
 * the current activity and holds a web view sized by the variant's template, in a transparent,
 * non-modal window. It wires the dismiss listener, page load client, permission client and
 * JavaScript bridge to this task, then loads the style, the variant HTML and the SRInApp script.
 * Nothing is shown yet: PageLoadClient shows the dialog once the page finishes. This task's fields
 * carry the message identity to every callback.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import pl.jaltavik.eobuwieapp.R;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.injector.inapp.InAppMessageData;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;

class RenderingTask implements Runnable {
    /**
     * Manager whose shared dialog, handler and state every callback of this message updates.
     */
    final InAppRenderingManager manager;
    final Variant variant;
    final InAppMessageData data;
    final Options options;
    final String campaignHash;
    final Boolean isTest;

    public RenderingTask(InAppRenderingManager manager, Variant variant, InAppMessageData data, Options options, String campaignHash, Boolean test) {
        this.manager = manager;
        this.variant = variant;
        this.data = data;
        this.options = options;
        this.campaignHash = campaignHash;
        this.isTest = test;
    }

    @SuppressLint("ResourceType")
    @Override
    public void run() {
        try {
            SdkLogger.debug("Process started");
            // The activity is read now, after the delay, not when show was called. A null activity
            // throws here; the catch below then releases the shown flag.
            final Activity activity = manager.inAppCurrentContextFollower.getCurrentActivity();
            SdkLogger.debug("Activity that is showing inapp: " + activity.toString());
            // Each message gets a new dialog, stored on the manager in place of any earlier one.
            manager.dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            Window window = manager.dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.InAppAnimation);
            }
            // The template decides the web view sizing here and the window gravity later in
            // RenderPopupRunnable.
            InAppTemplate template = InAppTemplate.getInAppTemplateByString(variant.getValue().getTemplate());
            View decorView = window.getDecorView();
            Context context = decorView.getContext();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.ixlera_popup, null);
            IxleraInAppWebView webView = layout.findViewById(R.id.webview);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webView.getLayoutParams();
            // The window starts at full size; only the bar templates shrink its height to the
            // content below.
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            // Fullscreen and modal web views fill the window. Bars fill the width and wrap their
            // height, so a bottom bar, for example, is full width and only as tall as its page.
            if (template.equals(InAppTemplate.FULLSCREEN) || template.equals(InAppTemplate.MODAL)) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (template.equals(InAppTemplate.TOP_BAR) || template.equals(InAppTemplate.BOTTOM_BAR)) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            manager.dialog.setContentView(layout, params);
            window.setLayout(width, height);
            manager.configureSafeArea(window, variant.getValue().getIncludeSafeArea());
            // Sets FLAG_NOT_TOUCH_MODAL once more on the final window attributes, after
            // configureSafeArea has run.
            InAppRenderingManager.setDialogTouchModal(manager.dialog, false);

            // Shared loading flag that stays true until onPageFinished; the timeout thread reads
            // it.
            final boolean[] isLoading = {true};
            webView.setOnWindowDetachListener(new WindowDetachListener(this));
            // The dismiss listener releases the manager's state on every dismissal, whether from a
            // close, a hide or a cancel.
            manager.dialog.setOnDismissListener(new DialogDismissListener(this));
            webView.setWebViewClient(new PageLoadClient(this, isLoading, webView, template, window));
            webView.setLayoutParams(params);
            webView.setBackgroundColor(0);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true); // Enable JavaScript
            settings.setDomStorageEnabled(true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // Allow passive mixed content only
            settings.setAllowFileAccess(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                settings.setMediaPlaybackRequiresUserGesture(false); // audio autoplay
            }
            webView.setWebChromeClient(new PermissionChromeClient(this, webView));
            JavascriptBridge bridge = new JavascriptBridge(this, activity, webView);
            // Registered before the load so the SRInApp script can reach the bridge from the page
            // it is part of.
            webView.addJavascriptInterface(bridge, "IxleraAndroidSdk");
            // Style first, variant HTML next, and the SRInApp script last, after the variant's
            // markup.
            String htmlContentWithStyle = manager.styleHtml + variant.getValue().getHtml() + manager.script;
            // The content base URL from the settings acts as the origin for relative links and
            // resources in the HTML.
            webView.loadDataWithBaseURL(
                    Ixlera.settings.inAppMessaging.getContentBaseUrl(),
                    htmlContentWithStyle,
                    "text/html",
                    "UTF-8", "");
        } catch (Exception processException) {
            SdkLogger.error("Error while whole showing process: " + processException.getMessage());
            // Any setup failure releases the shown flag; the campaign hash stays set.
            manager.isCampaignCurrentlyShown = false;
        }
    }
}
