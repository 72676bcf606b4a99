/*
 * Singleton re-exposing three IndicatorKind instances under other names, as the very same objects.
 */
package app.ui.progress;

public final class IndicatorStyles implements IndicatorMarker {
    public static final IndicatorStyles INSTANCE = new IndicatorStyles();
    public static final IndicatorKind tonalStyle = IndicatorKind.tonal;
    public static final IndicatorKind textStyle = IndicatorKind.text;
    public static final IndicatorKind outlinedStyle = IndicatorKind.outlined;
}
