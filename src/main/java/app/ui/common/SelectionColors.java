/*
 * Immutable pair of packed color longs for text selection, the handle color and the background
 * color. The constructor takes the handle first, even though the background field is declared
 * first.
 */
package app.ui.common;

public final class SelectionColors {
    public final long backgroundColor;
    public final long handleColor;

    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) other;
        // Both colors are compared through Brush.colorsEqual rather than with == on the longs.
        return app.graphics.paint.Brush.colorsEqual(this.handleColor, selectionColors.handleColor) && app.graphics.paint.Brush.colorsEqual(this.backgroundColor, selectionColors.backgroundColor);
    }

    @Override
    public final int hashCode() {
        // The hash is the handle hash * 31 + the background hash, taken over the raw long values.
        return Long.hashCode(this.backgroundColor) + (Long.hashCode(this.handleColor) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SelectionColors(selectionHandleColor=");
        app.strings.StringBuilderHelpers.appendColor(this.handleColor, ", selectionBackgroundColor=", builder);
        return builder.append((Object) app.graphics.paint.Brush.colorToString(this.backgroundColor)).append(')').toString();
    }
}
