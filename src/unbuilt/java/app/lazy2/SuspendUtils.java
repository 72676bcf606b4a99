package app.lazy2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Holds the shared coroutine-suspended marker.
 */
public abstract class SuspendUtils {
    public static final CoroutineSingletons suspendedMarker;

    static {
        // Reading this forces AccountMenuSectionType to be initialized first.
        AccountMenuSectionType.Section DEFAULT = AccountMenuSectionType.DEFAULT;
        // Assigned only after AccountMenuSectionType has been initialized.
        suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
