/*
 * Draws a single glyph in place of a text range, as a replacement span sized from font-table
 * values scaled to the surrounding paint's text height. getSize measures first: it reads the
 * paint's metrics, computes scale and width, and stores them in fields that draw later reads, so
 * draw relies on a prior getSize for the same span. draw builds a paint that reflects the other
 * character styles on the range, fills the background when one is set, then renders two chars from
 * the glyph table in its typeface and restores the paint's typeface.
 */
package app.text4;

import fonts.GlyphTable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

import tables.FontTable;

import util.CloseableHelper;

public final class GlyphSpan extends ReplacementSpan {

	/**
	 * Supplies the glyph table, the glyph index and the font table; the constructor rejects null.
	 */
	public final CartRepositoryFactory						rasterizer;
	
	/**
	 * Scratch metrics that getSize refills from the paint on every call.
	 */
	public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
	/**
	 * Stays -1 until getSize runs, then holds the scaled advance that draw uses for the background
	 * rectangle's right edge.
	 */
	public short				   	   width = -1;
	public float				   	   scale = 1.0f;

	/**
	 * Reused paint, created lazily the first time other styles must be merged, so later draws
	 * avoid allocating one.
	 */
	public TextPaint textPaint;

	public GlyphSpan(final CartRepositoryFactory rasterizer) {
		super();
		CloseableHelper.checkNotNull(rasterizer, "rasterizer cannot be null");
		this.rasterizer = rasterizer;
	}

	@Override
	public final void draw(final Canvas  canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom,
						   final Paint    paint) {
		TextPaint styledPaint = null;
		
		if (text instanceof Spanned) {
			final CharacterStyle[] styles = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
			
			// When this span is alone on the range, the incoming paint is used as it is. Otherwise
			// a copy receives each non-metric style's draw state, so colors from overlapping spans
			// still apply; MetricAffectingSpan entries are skipped.
			if (styles.length == 0 || (styles.length == 1 && styles[0] == this)) {
				if (paint instanceof TextPaint) {
					styledPaint = (TextPaint) paint;
				}
			} else {
				styledPaint = this.textPaint;
				if (styledPaint == null) {
					styledPaint = new TextPaint();
					textPaint = styledPaint;
				}
				final TextPaint w = styledPaint;
				w.set(paint);
				for (int i = 0; i < styles.length; i++) {
					final CharacterStyle s = styles[i];
					if (s instanceof MetricAffectingSpan) {
						continue;
					}
					s.updateDrawState(w);
				}
			}
		} else if (paint instanceof TextPaint) {
			styledPaint = (TextPaint) paint;
		}
		
		// The background spans x to x plus the measured width, and color and style are put back
		// afterward so the glyph is drawn in the text color.
		if (styledPaint != null && styledPaint.bgColor != 0) {
			final float right = x + width;
			final int oldColor = styledPaint.getColor();
			final Paint.Style oldStyle = styledPaint.getStyle();
			styledPaint.setColor(styledPaint.bgColor);
			styledPaint.setStyle(Paint.Style.FILL);
			canvas.drawRect(x, top, right, bottom, styledPaint);
			styledPaint.setStyle(oldStyle);
			styledPaint.setColor(oldColor);
		}
		
		RasterizerManager.getInstance();
		
		final float baseline = y;
		
		// falls back to the given paint when no text paint was resolved
		final Paint drawPaint = styledPaint != null ? styledPaint : paint;
		
		final GlyphTable glyphTable = rasterizer.glyphTable;
		final Typeface typeface = (Typeface) glyphTable.typeface;
		// The typeface is swapped only for this drawText and restored afterward, because the paint
		// may also serve the surrounding text.
		final Typeface oldTypeface = drawPaint.getTypeface();
		drawPaint.setTypeface(typeface);
		
		// two chars per glyph in the shared char array
		final int index = rasterizer.index * 2;
		canvas.drawText((char[]) glyphTable.chars, index, 2, x, baseline, drawPaint);
		
		drawPaint.setTypeface(oldTypeface);
	}

	@Override
	public final int getSize(final Paint fm, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fontMetricsInt) {
		final Paint.FontMetricsInt originalMetrics = this.fontMetrics;
		fm.getFontMetricsInt(originalMetrics);
		
		// Scale maps the glyph's stored height onto the line height. For example, ascent -40 and
		// descent 10 give a height of 50, and a stored height of 25 then gives scale 2.
		final float height = 1.0f * Math.abs(originalMetrics.descent - originalMetrics.ascent);
		
		final FontTable fontTable = rasterizer.getFontTable();
		final int heightOffset = fontTable.offset(14);
		// An offset of 0 means the slot is absent, and its value is then taken as 0.
		final short glyphHeight = heightOffset != 0 ? ((ByteBuffer) fontTable.buffer).getShort(heightOffset + fontTable.position) : (short) 0;
		
		scale = height / glyphHeight;

		// the same slot is read a second time and the value is not used
		final FontTable heightTable = rasterizer.getFontTable();
		final int repeatOffset = heightTable.offset(14);
		if (repeatOffset != 0) {
			((ByteBuffer) heightTable.buffer).getShort(repeatOffset + heightTable.position);
		}

		final FontTable widthTable = rasterizer.getFontTable();
		final int widthOffset = widthTable.offset(12);
		// Width is the stored advance times scale, truncated toward zero and narrowed to short;
		// for example, 30 at scale 2 gives 60, and 30 at 1.5 gives 45.
		this.width = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) widthTable.buffer).getShort(widthOffset + widthTable.position) : (short) 0) * scale);
		
		// Copies the paint's own metrics so the line keeps the text's height rather than one
		// derived from the glyph.
		if (fontMetricsInt != null) {
			fontMetricsInt.ascent = originalMetrics.ascent;
			fontMetricsInt.descent = originalMetrics.descent;
			fontMetricsInt.top = originalMetrics.top;
			fontMetricsInt.bottom = originalMetrics.bottom;
		}
		
		return width;
	}

}
