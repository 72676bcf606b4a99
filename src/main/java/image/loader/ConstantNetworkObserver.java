/*
 * Reports a fixed online state, set once at construction, ignoring the requested size.
 */
package image.loader;

import coil.size.Size;

public final class ConstantNetworkObserver implements NetworkObserver {
    public final boolean online;

    public ConstantNetworkObserver(boolean online) {
        this.online = online;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public boolean isOnlineFor(Size size) {
        return online;
    }
}
