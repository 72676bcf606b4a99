/*
 * Attaches one draw listener to each FragmentActivity's decor view. When isEnabled is true,
 * register does nothing.
 */
package app.glide.lifecycle;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class DecorViewRegistrar implements ActivityRegistrar {

    /**
     * The set has weak keys, so a collected activity drops out. While an activity is still held,
     * add returns false on a repeat call, so that activity gets no second listener.
     */
    public final Set fragments = Collections.newSetFromMap(new WeakHashMap<>());
    public volatile boolean isEnabled;

    @Override
    public final void register(FragmentActivity activity) {
        if (this.isEnabled) {
            return;
        }
        if (!this.fragments.add(activity)) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        ViewTreeObserver observer = decorView.getViewTreeObserver();
        DecorViewDrawListener listener = new DecorViewDrawListener(this, decorView);
        observer.addOnDrawListener(listener);
    }
}
