package app.ui.theme5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ThemeStateProvider {

    public static final ThemeStateProvider INSTANCE = new ThemeStateProvider();

    /**
     * Each builder wraps construction between X, called with its own fixed key, and q(false). The
     * two keys differ, and each X must stay paired with its q.
     */
    public final ThemeSurfaceState surfaceState(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-1267564675);
        ThemeSurfaceState state = new ThemeSurfaceState(composerImpl);
        composerImpl.q(false);
        return state;
    }

    public final ThemeContentState contentState(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(2077568317);
        ThemeContentState state = new ThemeContentState(composerImpl);
        composerImpl.q(false);
        return state;
    }
}
