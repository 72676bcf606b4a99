package app.theme.components;

import androidx.compose.runtime.Composer;

/**
 * Creates {@link TextStyleProvider} variants inside their own composition groups.
 */
public final class ComponentFactory {

    public static final ComponentFactory INSTANCE = new ComponentFactory();

    public final TextStyleProvider createDefaultTextStyle(Composer composer) {
        Composer composerImpl = composer;
        // Each variant uses its own group key; endReplaceGroup() closes the group after construction.
        composerImpl.startReplaceGroup(1623359187);
        TextStyleProvider textStyle = new TextStyleProvider(composerImpl, 0);
        composerImpl.endReplaceGroup();
        return textStyle;
    }

    public final TextStyleProvider createAltTextStyle(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(187326847);
        // Variant 1 selects the secondary body text styles.
        TextStyleProvider textStyle = new TextStyleProvider(composerImpl, 1);
        composerImpl.endReplaceGroup();
        return textStyle;
    }
}
