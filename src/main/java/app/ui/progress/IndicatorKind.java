/*
 * Four shared, stateless instances serve as markers that differ only by reference identity.
 */
package app.ui.progress;

public final class IndicatorKind {
    public static final IndicatorKind filled = new IndicatorKind();
    public static final IndicatorKind tonal = new IndicatorKind();
    public static final IndicatorKind outlined = new IndicatorKind();
    public static final IndicatorKind text = new IndicatorKind();
}
