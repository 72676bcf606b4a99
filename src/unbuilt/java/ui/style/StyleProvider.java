/*
 * Singleton whose createStyle builds a new ChipStyle with variant 2, which takes the
 * HashCombiner.contentColor branch, inside a replaceable group on the caller's Composer.
 */
package ui.style;

import androidx.compose.runtime.Composer;

public final class StyleProvider {
    public static final StyleProvider INSTANCE;


    static {
        StyleProvider provider = new StyleProvider();
        INSTANCE = provider;
    }

    public final ChipStyle createStyle(Composer c) {
        Composer composer = c;
        composer.startReplaceGroup(1772624836);
        ChipStyle style = new ChipStyle(composer, 2);
        composer.endReplaceGroup();
        return style;
    }

}
