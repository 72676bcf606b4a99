package activity.compose;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.g0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import activity.result.j_2;

public abstract class BackDispatcherLocal {
    public static final g0_2 LocalOnBackPressedDispatcher = new g0_2(LocalDefaults.DISPATCHER_DEFAULT);

    /**
     * Prefers the provided value; when it is null, falls back to the nearest j_2 among the local
     * Context and its base contexts, and returns null if none is found.
     */
    public static j_2 current(Composer composer) {
        Object match;
        Composer composerImpl = composer;
        j_2 owner = (j_2) composerImpl.consume(LocalOnBackPressedDispatcher);
        if (owner == null) {
            composerImpl.startReplaceGroup(1006590171);
            Object context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Walk the context wrappers until an owner is found
            while (true) {
                // The walk stops at the first context that is not a ContextWrapper, so a j_2 that
                // is not itself a wrapper is never matched.
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof j_2)) {
                        context = ((ContextWrapper) context).getBaseContext();
                    } else {
                        match = context;
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }
            owner = (j_2) match;
        } else {
            composerImpl.startReplaceGroup(1006589303);
        }
        composerImpl.endReplaceGroup();
        return owner;
    }
}
