/*
 * Wraps a Typeface object in an Android TypefaceSpan for styling a range of text.
 */
package app.text5;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public abstract class TypefaceSpans {

    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
