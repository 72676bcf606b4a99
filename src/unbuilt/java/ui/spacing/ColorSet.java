/*
 * Three fixed instances, indexed 0 to 2, that pick a spacing style during composition.
 */
package ui.spacing;

import androidx.compose.runtime.Composer;

import app.screen.content.PrimaryContentStyle;

public final class ColorSet {
    public static final ColorSet SMALL = new ColorSet(0);
    public static final ColorSet MEDIUM = new ColorSet(1);
    public static final ColorSet LARGE = new ColorSet(2);
    public final int index;

    public ColorSet(int index) {
        this.index = index;
    }

    public PrimaryContentStyle create(Composer composer) {
        int index = this.index;
        Composer composerImpl = composer;
        // Index 1 (MEDIUM) builds FixedSpacing. Every other index, including SMALL, LARGE and any
        // unlisted value, builds FillSpacing. Each branch uses its own replace-group key, so
        // Compose keeps the two branches' state apart when the index changes.
        switch (index) {
            case 1:
                {
                    composerImpl.startReplaceGroup(-1906293377);
                    FixedSpacing style = new FixedSpacing(composerImpl);
                    composerImpl.endReplaceGroup();
                    return style;
                }
            default:
                {
                    composerImpl.startReplaceGroup(309509375);
                    FillSpacing style = new FillSpacing(composerImpl);
                    composerImpl.endReplaceGroup();
                    return style;
                }
        }
    }
}
