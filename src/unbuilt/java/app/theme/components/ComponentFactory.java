package app.theme.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

/**
 * Creates {@link TextStyleProvider} variants inside their own composition groups.
 */
public final class ComponentFactory {

    public static final ComponentFactory INSTANCE = new ComponentFactory();

    public final TextStyleProvider createDefaultTextStyle(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Each variant uses its own group key; q(false) closes the group after construction.
        composerImpl.X(1623359187);
        TextStyleProvider textStyle = new TextStyleProvider(composerImpl, 0);
        composerImpl.q(false);
        return textStyle;
    }

    public final TextStyleProvider createAltTextStyle(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(187326847);
        // Variant 1 selects the secondary body text styles.
        TextStyleProvider textStyle = new TextStyleProvider(composerImpl, 1);
        composerImpl.q(false);
        return textStyle;
    }
}
