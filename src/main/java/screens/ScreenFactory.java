/*
 * Builds a new PlaceholderScreen on each call to create, wrapping the construction in a Compose
 * replace group that opens and closes around it.
 */
package screens;

import androidx.compose.runtime.Composer;

public final class ScreenFactory {
    public static final ScreenFactory INSTANCE = new ScreenFactory();

    public final PlaceholderScreen create(Composer composer) {
        composer.startReplaceGroup(699729351);
        PlaceholderScreen placeholderScreen = new PlaceholderScreen();
        composer.endReplaceGroup();
        return placeholderScreen;
    }
}
