/*
 * Builds lookup tables at class load that map each platform Paint.Cap and Paint.Join ordinal to a
 * small fixed code, so PaintWrapper can turn an enum read back from a Paint into a number without
 * relying on ordinal order. Each entry is set in its own try, so a constant missing from the
 * running platform leaves its slot 0 instead of failing class initialization; any slot not set
 * also reads as 0.
 */
package app.graphics.paint;

import android.graphics.Paint;

public abstract class PaintSwitchMaps {
    public static final int[] $SwitchMap$android$graphics$Paint$Style;
    public static final int[] $SwitchMap$android$graphics$Paint$Join;

    static {
        int[] styles = new int[Paint.Style.values().length];
        try {
            styles[Paint.Style.STROKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Cap codes: BUTT 1, ROUND 2, SQUARE 3; PaintWrapper.getStrokeCap2 turns them back into
        // its own cap numbers.
        int[] caps = new int[Paint.Cap.values().length];
        try {
            caps[Paint.Cap.BUTT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caps[Paint.Cap.ROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caps[Paint.Cap.SQUARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // this slot holds the stroke cap ordinals, which PaintWrapper reads from it
        $SwitchMap$android$graphics$Paint$Style = caps;
        // Join codes: MITER 1, BEVEL 2, ROUND 3, read by PaintWrapper.getStrokeJoin2.
        int[] joins = new int[Paint.Join.values().length];
        try {
            joins[Paint.Join.MITER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            joins[Paint.Join.BEVEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            joins[Paint.Join.ROUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Paint$Join = joins;
    }
}
