/*
 * Holds a character, size, font family and style plus a character list. The hash uses only the
 * character, style and family, so size and the list never change it.
 */
package app.text.glyph;

import java.util.ArrayList;

public final class GlyphKey {

    public final ArrayList characters;
    public final char character;
    public final double size;
    public final String fontFamily;
    public final String fontStyle;

    public GlyphKey(ArrayList characters, char character, double size,
                    String fontFamily, String fontStyle) {
        this.characters = characters;
        this.character = character;
        this.size = size;
        this.fontFamily = fontFamily;
        this.fontStyle = fontStyle;
    }

    /**
     * Computes (character*31 + style hash)*31 + family hash in wrapping int arithmetic. For 'A'
     * (65) this is 62465 + 31*styleHash + familyHash. A null style or family throws
     * NullPointerException.
     */
    public static int computeHash(String style, char character, String fontFamily) {
        int hash = character * 31;
        int result = (hash + style.hashCode()) * 31 + fontFamily.hashCode();
        return result;
    }

    @Override
    public final int hashCode() {
        String style = this.fontStyle;
        String family = this.fontFamily;
        int hash = computeHash(style, this.character, family);
        return hash;
    }
}
