/*
 * Static helpers: createPath returns a new AndroidPath around a fresh platform Path, and
 * throwIllegalState always throws IllegalStateException with the given message.
 */
package app.graphics.paint;

import android.graphics.Path;
import androidx.compose.ui.graphics.AndroidPath;

import org.jetbrains.annotations.NotNull;

public abstract class PathFactory {
    public static final AndroidPath createPath() {
        return new AndroidPath(new Path());
    }

    public static final void throwIllegalState(@NotNull String str) {
        throw new IllegalStateException(str);
    }
}
