/*
 * Undoes one registration when disposed, using kind to decide how to cast the two stored objects.
 * Kinds 0 to 2 pass a lifecycle observer to c on the owner's lifecycle. Kinds 3 and 4 unregister
 * component callbacks from the application context. Every other kind removes each listed entry
 * from a navigation back stack. The constructor only stores its arguments, so a kind that does not
 * fit the runtime types of both objects makes dispose throw ClassCastException.
 */
package app.navigation;

import android.content.Context;

import androidx.compose.runtime.k3_2;
import androidx.compose.runtime.l0_2;

import androidx.lifecycle.w_2;

import app.activity.LifecycleCallbackAdapter;

import app.navigation7.NavStackHolder;

import callbacks.ComponentCallbacksListener;
import callbacks.TrimMemoryListener;

import java.util.Iterator;
import java.util.List;

import navgraph.BackStackItem;

import observers.StateObserver;

public final class LifecycleDisposable implements l0_2 {
    /**
     * Values 0 to 4 each pick a specific cast and removal; any other value takes the back stack
     * path.
     */
    public final int kind;
    public final Object lifecycleOwner;
    public final Object observer;

    public LifecycleDisposable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.lifecycleOwner = obj;
        this.observer = obj2;
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        Object obj = this.lifecycleOwner;
        Object obj2 = this.observer;
        switch (i) {
            case 0:
                ((w_2) obj).getLifecycle().c((ResultLifecycleObserver) obj2);
                return;
            case 1:
                ((w_2) obj).getLifecycle().c((StateObserver) obj2);
                return;
            case 2:
                ((w_2) obj).getLifecycle().c((LifecycleCallbackAdapter) obj2);
                return;
            // Unregisters from the application context rather than from the stored context itself.
            case 3:
                ((Context) obj).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacksListener) obj2);
                return;
            case 4:
                ((Context) obj).getApplicationContext().unregisterComponentCallbacks((TrimMemoryListener) obj2);
                return;
            default:
                // Reads the owner's value as a list and removes each element from the holder's
                // back stack, one at a time.
                Iterator it = ((List) ((k3_2) obj).getValue()).iterator();
                while (it.hasNext()) {
                    ((NavStackHolder) obj2).getBackStack().remove((BackStackItem) it.next());
                }
                return;
        }
    }
}
