/*
 * A Runnable whose constructor sets kind, and kind picks the work. For kind 0, it applies a
 * network availability result to a shared MonitorState on the main thread. For kind 1, it clears
 * its own connected flag.
 */
package app.glide.lifecycle;

import androidx.media3.ui.AspectRatioFrameLayout;

import app.glide.util.ThreadUtils;
import app.monitor.MonitorState;

public final class ConnectivityUpdateTask implements Runnable {

    public final int kind;
    public final Object target;
    public boolean connected;

    public ConnectivityUpdateTask(NetworkChangeCallback target, boolean connected) {
        this.kind = 0;
        this.target = target;
        this.connected = connected;
    }

    public ConnectivityUpdateTask(AspectRatioFrameLayout target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                NetworkChangeCallback callback = (NetworkChangeCallback) target;
                boolean connected = this.connected;
                // NetworkChangeCallback posts this task to the main handler, so reads and writes
                // of state.connected all happen on that thread.
                ThreadUtils.assertMainThread();
                MonitorState state = callback.monitorState;
                // Only a real change is dispatched. With state false, a lost event leaves it false
                // and notifies nobody; an available event sets it to true and notifies listeners
                // with true.
                boolean wasConnected = state.connected;
                state.connected = connected;
                if (wasConnected != connected) {
                    ((ConnectivityDispatcher) state.listener).onConnectivityChanged(connected);
                }
                break;
            }
            default: {
                this.connected = false;
                AspectRatioFrameLayout layout = (AspectRatioFrameLayout) target;
                int constant = AspectRatioFrameLayout.d;
                layout.getClass();
                break;
            }
        }
    }
}
