/*
 * Span factory that accepts only PrecomputedText or TextSource input and passes its kind straight
 * to the superclass.
 */
package app.text4;

import android.text.PrecomputedText;

import spans.SpanFactory;

import h4.TextSource;

public final class PrecomputedSpanFactory extends SpanFactory {
	@Override
	public final boolean supports(final CharSequence text) {
		if (text instanceof PrecomputedText || text instanceof TextSource) {
			return true;
		}
		return false;
	}

	public PrecomputedSpanFactory(final int kind) {
		super(kind);
	}
}
