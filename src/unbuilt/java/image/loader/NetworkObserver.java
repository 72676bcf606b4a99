package image.loader;

import app.dimension.ImageSize;

/**
 * Reports whether the device is online, either in general or for one image size.
 */
public interface NetworkObserver {
    public boolean isOnline();

    public boolean isOnlineFor(ImageSize size);

}
