/*
 * Value type for text with start and end offsets, compared by text and end, and by start only when
 * both starts are non-negative.
 */
package text.span;

import android.text.TextUtils;

import java.util.Objects;

public class TextSpan {

    public final String text;
    public final int start;
    public final int end;

    public TextSpan(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextSpan)) {
            return false;
        }
        TextSpan the_other = (TextSpan) other;
        int the_end = this.end;
        String the_text = this.text;
        int the_start = this.start;
        // A negative start on either side is ignored in the comparison. For example ("ab",-1,5)
        // equals ("ab",3,5), while ("ab",2,5) and ("ab",3,5) differ.
        if (the_start < 0 || the_other.start < 0) {
            return TextUtils.equals(the_text, the_other.text) && the_end == the_other.end;
        }
        return TextUtils.equals(the_text, the_other.text) && the_start == the_other.start && the_end == the_other.end;
    }

    @Override
    public final int hashCode() {
        int the_end = this.end;
        String the_text = this.text;
        // Start is left out because equals may ignore it, and equal spans always share text and
        // end.
        return Objects.hash(the_text, Integer.valueOf(the_end));
    }
}
