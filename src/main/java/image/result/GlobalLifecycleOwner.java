/*
 * Serves as the owner handed to GlobalLifecycle observers; its lifecycle is that one shared
 * instance.
 */
package image.result;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycleOwner implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return GlobalLifecycle.INSTANCE;
    }
}
