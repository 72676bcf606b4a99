/*
 * Adds no state or behavior to TextSpan; the constructor only forwards all three values.
 */
package text.span;

public final class NamedTextSpan extends TextSpan {

    public NamedTextSpan(String text, int start, int end) {
        super(text, start, end);
    }
}
