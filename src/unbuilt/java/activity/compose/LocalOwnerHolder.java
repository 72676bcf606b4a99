/*
 * Holds one shared g0_2 built from LocalDefaults.OWNER_DEFAULT.
 */
package activity.compose;

import androidx.compose.runtime.g0_2;

public abstract class LocalOwnerHolder {
    public static final g0_2 LocalLifecycleOwner = new g0_2(LocalDefaults.OWNER_DEFAULT);
}
