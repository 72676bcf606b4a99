/*
 * Shows the prepared dialog once the page has loaded, placing the window by template. It then
 * records the display for non-test messages, notifies the listener and reports inApp.show. These
 * last steps run only after the show succeeds, so a failure skips the event.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.annotation.SuppressLint;

import com.ixlera.sdk.SdkLogger;

class RenderPopupRunnable implements Runnable {
    final PageLoadClient pageLoadClient;

    public RenderPopupRunnable(PageLoadClient pageLoadClient) {
        this.pageLoadClient = pageLoadClient;
    }

    @Override
    @SuppressLint("ResourceType")
    public void run() {
        try {
            SdkLogger.debug("Rendering popup started");
            // An unknown template releases the shown state so the next message can start; the
            // dialog stays built but is never shown, and no event is sent.
            if (pageLoadClient.template.equals(InAppTemplate.UNKNOWN)) {
                pageLoadClient.renderingTask.manager.isCampaignCurrentlyShown = false;
                pageLoadClient.renderingTask.manager.currentInAppCampaignHash = null;
                return;
            }

            // The two bar templates get their own gravity for the top or bottom edge. Modal and
            // fullscreen share gravity 17 and differ only in the web view sizes that RenderingTask
            // set.
            switch (pageLoadClient.template) {
                case BOTTOM_BAR:
                    pageLoadClient.window.setGravity(80);
                    pageLoadClient.renderingTask.manager.dialog.show();
                    break;
                case TOP_BAR:
                    pageLoadClient.window.setGravity(48);
                    pageLoadClient.renderingTask.manager.dialog.show();
                    break;
                case MODAL:
                    pageLoadClient.window.setGravity(17);
                    pageLoadClient.renderingTask.manager.dialog.show();
                    break;
                case FULLSCREEN:
                    pageLoadClient.window.setGravity(17);
                    pageLoadClient.renderingTask.manager.dialog.show();
                    break;
            }

            // Only non-test messages are stored as displayed; a test preview leaves the display
            // record unchanged.
            if (!pageLoadClient.renderingTask.isTest) {
                pageLoadClient.renderingTask.manager.inAppCacheManager.saveInAppDisplayed(pageLoadClient.renderingTask.campaignHash);
            }
            pageLoadClient.renderingTask.manager.inAppListener.onShown(pageLoadClient.renderingTask.data);
            pageLoadClient.renderingTask.manager.sendShow(pageLoadClient.renderingTask.isTest, pageLoadClient.renderingTask.variant, pageLoadClient.renderingTask.campaignHash, pageLoadClient.renderingTask.options.getAdditionalParameters());
        } catch (Exception renderingException) {
            // A failed show clears only the shown flag; the campaign hash stays set.
            SdkLogger.error("Error while rendering inApp: " + renderingException.getMessage());
            pageLoadClient.renderingTask.manager.isCampaignCurrentlyShown = false;
            renderingException.printStackTrace();
        }
    }
}
