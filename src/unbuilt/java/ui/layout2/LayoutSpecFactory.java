/*
 * Builds layout specs inside Compose replace groups: each method opens a group under its own fixed
 * key, constructs the spec with the composer, then closes the group before returning it.
 */
package ui.layout2;

import androidx.compose.runtime.Composer;

public final class LayoutSpecFactory {
    public static final LayoutSpecFactory instance = new LayoutSpecFactory();

    public final BoxLayoutSpec createBoxSpec(Composer composer) {
        Composer composerImpl = composer;
        // Every startReplaceGroup must be matched by endReplaceGroup before returning, and each
        // call site needs its own key so the composer can tell the groups apart.
        composerImpl.startReplaceGroup(835550651);
        BoxLayoutSpec spec = new BoxLayoutSpec(composerImpl);
        composerImpl.endReplaceGroup();
        return spec;
    }

    public final ColumnLayoutSpec createColumnSpec(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1385853811);
        ColumnLayoutSpec spec = new ColumnLayoutSpec(composerImpl);
        composerImpl.endReplaceGroup();
        return spec;
    }
}
