package app.glide.lifecycle;

import android.net.ConnectivityManager;
import android.net.Network;

import app.glide.util.ThreadUtils;
import app.monitor.MonitorState;

/**
 * Every callback is posted to the main handler as a ConnectivityUpdateTask. MonitorState is
 * therefore updated only there, in the order the posts arrive.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final MonitorState monitorState;

    public NetworkChangeCallback(MonitorState monitorState) {
        this.monitorState = monitorState;
    }

    @Override
    public final void onAvailable(Network network) {
        ConnectivityUpdateTask task = new ConnectivityUpdateTask(this, true);
        ThreadUtils.getMainHandler().post(task);
    }

    @Override
    public final void onLost(Network network) {
        ConnectivityUpdateTask task = new ConnectivityUpdateTask(this, false);
        ThreadUtils.getMainHandler().post(task);
    }
}
