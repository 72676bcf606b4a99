package app.theme.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

/**
 * Stateless singleton that builds a ThemeSnapshot inside its own composer group.
 */
public final class ThemeSnapshotProvider {
    public static final ThemeSnapshotProvider INSTANCE = new ThemeSnapshotProvider();

    public final ThemeSnapshot currentSnapshot(Composer composer) {
        ((ComposerImpl) composer).X(-2021809026);
        ThemeSnapshot themeSnapshot = new ThemeSnapshot(composer);
        ((ComposerImpl) composer).q(false);
        return themeSnapshot;
    }
}
