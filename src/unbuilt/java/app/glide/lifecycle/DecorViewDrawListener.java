/*
 * Draw listener that holds a registrar and a decor view. On each draw pass it posts a new
 * PostedTask, built with this listener, to the main thread handler instead of doing work inside
 * the draw.
 */
package app.glide.lifecycle;

import app.glide.util.ThreadUtils;
import app.reflect5.PostedTask;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DecorViewDrawListener implements ViewTreeObserver.OnDrawListener {

    public final DecorViewRegistrar registry;
    public final View decorView;

    public DecorViewDrawListener(DecorViewRegistrar registry, View decorView) {
        this.registry = registry;
        this.decorView = decorView;
    }

    @Override
    public final void onDraw() {
        PostedTask task = new PostedTask(this, 5, this, false);
        ThreadUtils.getMainHandler().post(task);
    }
}
