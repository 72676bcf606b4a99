/*
 * Tracks the message page's load and routes its link clicks. Page start launches a
 * LoadingTimeoutRunnable thread. Page finish clears the shared loading flag and posts
 * RenderPopupRunnable, so the dialog appears only after the HTML has loaded. Navigations are
 * opened outside the web view as a URL or a deep link.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.core.utils.SystemUtils;

class PageLoadClient extends WebViewClient {
    final RenderingTask renderingTask;
    /**
     * One-element array shared with the RenderingTask and the timeout thread, so all of them see
     * one loading state through a final reference.
     */
    final boolean[] loadingFlag;
    final IxleraInAppWebView webView;
    final InAppTemplate template;
    final Window window;

    public PageLoadClient(RenderingTask renderingTask, boolean[] loadingFlag, IxleraInAppWebView webView, InAppTemplate template, Window window) {
        this.renderingTask = renderingTask;
        this.loadingFlag = loadingFlag;
        this.webView = webView;
        this.template = template;
        this.window = window;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        SdkLogger.debug("On webview loading finished");
        // Cleared before the render is posted, so a timeout that wakes later finds the page
        // finished and does nothing.
        this.loadingFlag[0] = false;
        new Handler(Looper.getMainLooper()).postDelayed(new RenderPopupRunnable(this), 0);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        SdkLogger.debug("On webview started loading");
        // The timeout sleeps on a new thread so the main thread is not blocked while the page
        // loads.
        new Thread(new LoadingTimeoutRunnable(this)).start();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
        try {
            // Targets that pass isValidUrl are opened as URLs with UTM parameters; everything else
            // goes to the deep link handler.
            if (SystemUtils.isValidUrl(urlNewString)) {
                renderingTask.manager.handleOpenUrlFromInApp(urlNewString, renderingTask.options, renderingTask.variant, renderingTask.campaignHash, renderingTask.isTest);
            } else {
                renderingTask.manager.handleOpenDeepLinkFromInApp(urlNewString, renderingTask.options, renderingTask.variant, renderingTask.campaignHash, renderingTask.isTest);
            }
            // Returning true keeps the web view on the message page.
            return true;
        } catch (Exception deepLinkException) {
            SdkLogger.error("Error inside openUrl callback: " + deepLinkException.getMessage());
            // If handling throws, returning false lets the web view load the link itself.
            return false;
        }
    }
}
