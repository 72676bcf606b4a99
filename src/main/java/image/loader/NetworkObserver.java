/*
 * Contract for reporting network availability, either overall or for a requested Size.
 */
package image.loader;

import coil.size.Size;

public interface NetworkObserver {
    public boolean isOnline();

    public boolean isOnlineFor(Size size);

}
