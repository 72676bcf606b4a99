/*
 * Runs whenever the message dialog is dismissed, including the cancels made by close, hide and
 * closeAndTrigger. It clears the manager's shown flag and campaign hash so that a new message can
 * start, then passes the message data to the listener.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.content.DialogInterface;

import com.ixlera.sdk.SdkLogger;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final RenderingTask renderingTask;

    public DialogDismissListener(RenderingTask renderingTask) {
        this.renderingTask = renderingTask;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        SdkLogger.debug("On inApp Dismissed");
        renderingTask.manager.isCampaignCurrentlyShown = false;
        renderingTask.manager.currentInAppCampaignHash = null;
        renderingTask.manager.inAppListener.onDismissed(renderingTask.data);
    }
}
