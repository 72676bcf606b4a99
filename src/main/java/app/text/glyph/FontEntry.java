/*
 * Names a font by name and style. The middle constructor argument is discarded, and typeface stays
 * null until something assigns it.
 */
package app.text.glyph;

import android.graphics.Typeface;

public final class FontEntry {

    public Typeface typeface;
    public final String name;
    public final String style;

    public FontEntry(String name, String ignored, String style) {
        this.name = name;
        this.style = style;
    }
}
