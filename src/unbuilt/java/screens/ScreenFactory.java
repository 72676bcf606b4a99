package screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ScreenFactory {
    public static final ScreenFactory INSTANCE = new ScreenFactory();

    /**
     * Wraps construction in a replaceable group so that the composer's group start and end stay
     * balanced.
     */
    public final PlaceholderScreen create(Composer composer) {
        ((ComposerImpl) composer).X(699729351);
        PlaceholderScreen placeholderScreen = new PlaceholderScreen();
        ((ComposerImpl) composer).q(false);
        return placeholderScreen;
    }
}
