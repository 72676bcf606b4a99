package app.graphics.paint;

import android.graphics.Path;

import org.jetbrains.annotations.NotNull;

public abstract class PathFactory {
    public static final ClipPath createPath() {
        return new ClipPath(new Path());
    }

    /**
     * Always throws and never returns normally.
     */
    public static final void throwIllegalState(@NotNull String str) {
        throw new IllegalStateException(str);
    }
}
