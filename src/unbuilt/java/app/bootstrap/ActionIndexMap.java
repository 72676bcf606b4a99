/*
 * Fills a table with one entry per ActionKind constant; ordinals 1 through 5 map to themselves and
 * all others stay 0. ActionKind needs at least six constants, or initialization fails.
 */
package app.bootstrap;

public abstract class ActionIndexMap {
    // Maps ActionKind ordinals to switch case labels.
    public static final int[] $SwitchMap$app$bootstrap$ActionKind;

    static {
        int[] map = new int[ActionKind.values().length];
        map[1] = 1;
        map[2] = 2;
        map[3] = 3;
        map[4] = 4;
        map[5] = 5;
        $SwitchMap$app$bootstrap$ActionKind = map;
    }
}
