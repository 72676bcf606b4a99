/*
 * Cancels the manager's dialog on the UI thread for a hide from the page; the cancel then triggers
 * the dismiss listener.
 */
package com.ixlera.sdk.injector.inapp.ui;

class HideDialogRunnable implements Runnable {
    final JavascriptBridge bridge;

    public HideDialogRunnable(JavascriptBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.renderingTask.manager.dialog.cancel();
    }
}
