package activity.compose;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * activity-compose's dispatcher-owner local: a compositionLocalOf local of the
 * OnBackPressedDispatcherOwner; its default yields null, which current() answers with the walk below.
 */
public abstract class BackDispatcherLocal {
    public static final ProvidableCompositionLocal LocalOnBackPressedDispatcher =
            CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> null);

    /**
     * Prefers the provided value; when it is null, falls back to the nearest owner among the local
     * Context and its base contexts, and returns null if none is found.
     */
    public static OnBackPressedDispatcherOwner current(Composer composer) {
        Object match;
        OnBackPressedDispatcherOwner owner = (OnBackPressedDispatcherOwner) composer.consume(LocalOnBackPressedDispatcher);
        if (owner == null) {
            composer.startReplaceGroup(1006590171);
            Object context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Walk the context wrappers until an owner is found
            while (true) {
                // The walk stops at the first context that is not a ContextWrapper, so an owner that
                // is not itself a wrapper is never matched.
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof OnBackPressedDispatcherOwner)) {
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
            owner = (OnBackPressedDispatcherOwner) match;
        } else {
            composer.startReplaceGroup(1006589303);
        }
        composer.endReplaceGroup();
        return owner;
    }
}
