/*
 * Cancels the manager's current dialog; JavascriptBridge posts it to the UI thread from
 * closeAndTrigger.
 */
package com.ixlera.sdk.injector.inapp.ui;

class CloseDialogRunnable implements Runnable {
    final JavascriptBridge bridge;

    public CloseDialogRunnable(JavascriptBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.renderingTask.manager.dialog.cancel();
    }
}
