package image.loader;

import app.dimension.ImageSize;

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
    public boolean isOnlineFor(ImageSize size) {
        return online;
    }
}
