package app.ui.theme5;

import androidx.compose.runtime.Composer;

public final class ThemeStateProvider {

    public static final ThemeStateProvider INSTANCE = new ThemeStateProvider();

    /**
     * Each builder wraps construction between startReplaceGroup, called with its own fixed key, and endReplaceGroup(). The
     * two keys differ, and each start must stay paired with its end.
     */
    public final ThemeSurfaceState surfaceState(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1267564675);
        ThemeSurfaceState state = new ThemeSurfaceState(composerImpl);
        composerImpl.endReplaceGroup();
        return state;
    }

    public final ThemeContentState contentState(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(2077568317);
        ThemeContentState state = new ThemeContentState(composerImpl);
        composerImpl.endReplaceGroup();
        return state;
    }
}
