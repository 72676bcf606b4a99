/*
 * Singleton whose createSpacer builds an ImageRequest with the argument 9, wrapping construction
 * in a replaceable group on the given Composer.
 */
package ui.layout;

import androidx.compose.runtime.Composer;

import app.browser2.ImageRequest;

public final class SpacerProvider {
    public static final SpacerProvider INSTANCE;

    static {
        SpacerProvider provider = new SpacerProvider();
        INSTANCE = provider;
    }

    public final ImageRequest createSpacer(Composer c) {
        Composer composer = c;
        composer.startReplaceGroup(-731862744);
        // A fresh instance is built per call, so callers never share one.
        ImageRequest spacer = new ImageRequest(9);
        composer.endReplaceGroup();
        return spacer;
    }

}
