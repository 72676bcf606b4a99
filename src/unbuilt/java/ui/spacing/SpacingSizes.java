/*
 * Singleton SpacingSpec that re-exposes ColorSet's MEDIUM and LARGE instances.
 */
package ui.spacing;

public final class SpacingSizes implements SpacingSpec {
    public static final SpacingSizes instance = new SpacingSizes();
    public static final ColorSet MEDIUM_SIZE = ColorSet.MEDIUM;
    public static final ColorSet LARGE_SIZE = ColorSet.LARGE;
}
