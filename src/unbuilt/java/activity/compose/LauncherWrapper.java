/*
 * Forwards each a(obj) call to the launcher inside a LauncherHolder, reading it at call time so
 * the holder can be filled after this wrapper is built. Until the launcher is set, a() throws
 * IllegalStateException.
 */
package activity.compose;

import activity.result.b_2;
import activity.result.h;

public final class LauncherWrapper extends b_2 {
    public final LauncherHolder launcher;

    public LauncherWrapper(LauncherHolder launcherHolder) {
        this.launcher = launcherHolder;
    }

    @Override
    public final void a(Object obj) {
        LauncherHolder launcherHolder = this.launcher;
        h activityLauncher = launcherHolder.launcher;
        if (activityLauncher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        activityLauncher.a(obj);
    }
}
