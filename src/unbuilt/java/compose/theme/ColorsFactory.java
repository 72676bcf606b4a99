/*
 * Singleton that builds ButtonColors inside its own composer replace group. It closes the group
 * before returning, so start and end stay paired.
 */
package compose.theme;

import androidx.compose.runtime.Composer;

public final class ColorsFactory {
    public static final ColorsFactory INSTANCE = new ColorsFactory();

    public final ButtonColors createButtonColors(Composer $composer) {
        Composer composerImpl = $composer;
        composerImpl.startReplaceGroup(-1652370635);
        ButtonColors colors = new ButtonColors(composerImpl);
        composerImpl.endReplaceGroup();
        return colors;
    }
}
