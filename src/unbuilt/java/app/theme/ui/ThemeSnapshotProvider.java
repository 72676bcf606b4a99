/*
 * Builds a ThemeSnapshot inside its own replaceable group with a fixed key, and ends the group
 * before returning the snapshot.
 */
package app.theme.ui;

import androidx.compose.runtime.Composer;

public final class ThemeSnapshotProvider {
    public static final ThemeSnapshotProvider INSTANCE = new ThemeSnapshotProvider();

    public final ThemeSnapshot currentSnapshot(Composer composer) {
        composer.startReplaceGroup(-2021809026);
        ThemeSnapshot themeSnapshot = new ThemeSnapshot(composer);
        composer.endReplaceGroup();
        return themeSnapshot;
    }
}
