/*
 * Render timeout watcher that runs on its own thread from page start. It sleeps for the configured
 * rendering timeout. If the page still has not finished by then, it stops the load, clears the
 * manager's shown state, reports inApp.renderFail and destroys the web view. onPageFinished
 * cancels the outcome by clearing the shared flag before the sleep ends.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.os.Handler;
import android.os.Looper;

import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.core.Ixlera;

class LoadingTimeoutRunnable implements Runnable {
    final PageLoadClient pageLoadClient;

    public LoadingTimeoutRunnable(PageLoadClient pageLoadClient) {
        this.pageLoadClient = pageLoadClient;
    }

    @Override
    public void run() {
        // Set here as well, so each page start marks the load as pending again for its own
        // timeout.
        pageLoadClient.loadingFlag[0] = true;
        try {
            Thread.sleep(Ixlera.settings.inAppMessaging.renderingTimeout);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (pageLoadClient.loadingFlag[0]) {
            // Web view calls must run on the main thread, so the stop and the destroy are posted
            // there from this background thread.
            new Handler(Looper.getMainLooper()).postDelayed(new StopLoadingRunnable(this), 0);
            SdkLogger.debug("On webview loading timeout");
            pageLoadClient.renderingTask.manager.isCampaignCurrentlyShown = false;
            pageLoadClient.renderingTask.manager.currentInAppCampaignHash = null;
            pageLoadClient.renderingTask.manager.sendRenderFail(pageLoadClient.renderingTask.isTest, pageLoadClient.renderingTask.variant, pageLoadClient.renderingTask.campaignHash, pageLoadClient.renderingTask.options.getAdditionalParameters());
            new Handler(Looper.getMainLooper()).postDelayed(new DestroyWebViewRunnable(this), 0);
        }
    }
}
