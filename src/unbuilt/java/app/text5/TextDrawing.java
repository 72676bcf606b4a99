/*
 * Paints multi-line text onto a canvas one paragraph at a time, moving down by each paragraph's
 * height. A shader brush over several paragraphs is sized once to the whole text, so one gradient
 * spans every line. applyAlpha maps a 0 to 1 alpha onto a paint.
 */
package app.text5;

import android.graphics.Matrix;
import android.graphics.Shader;
import android.text.TextPaint;

import java.util.ArrayList;

import graphics.ShaderFactory;
import graphics.ShadowStyle;
import graphics.SolidFill;
import graphics.ClipShapes;
import graphics.DrawCanvas;
import graphics.FixedShader;

import app.lazy2.IllegalArgumentFailure;

import paragraph.LineInfo;
import paragraph.MultiLineText;
import paragraph.TextBlock;

import style.FontWeight;

import drawing.DrawStyle;

public abstract class TextDrawing {

    public static final BooleanValueState emptyStyle;
    public static final void drawParagraphs(MultiLineText text, DrawCanvas canvas, ClipShapes brush, float alpha, ShadowStyle shadow, FontWeight fontWeight, DrawStyle drawStyle) {
        int i4;
        int i;
        float max;
        float height;
        // This save, with the restore at the end, undoes every translate done below, so the
        // caller's canvas ends where it started.
        canvas.save();
        final ArrayList runs = text.lines;
        // Zero or one paragraph needs no shared shader, so it takes the plain path with whatever
        // brush was given.
        if (runs.size() <= 1) {
            drawEach(text, canvas, brush, alpha, shadow, fontWeight, drawStyle);
        } else if (brush instanceof SolidFill) {
            drawEach(text, canvas, brush, alpha, shadow, fontWeight, drawStyle);
        } else if (brush instanceof ShaderFactory) {
            i4 = runs.size();
            int i2 = 0;
            max = 0.0F;
            height = 0.0F;
            i = 0;
            // Measures the whole block: height sums the paragraph heights and max keeps the
            // widest, so paragraphs of 100x20 and 80x30 give 100 by 50.
            while (i < i4) {
                final LineInfo run3 = (LineInfo) runs.get(i);
                final TextBlock obj3 = run3.paragraph;
                height = obj3.getHeight() + height;
                max = Math.max(max, obj3.getWidth());
                i++;
            }
            // One shader covers the whole text; its matrix is shifted back for each paragraph
            final Shader shader = ((ShaderFactory) brush)
                    .createShader((long) Float.floatToRawIntBits(max) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
            final Matrix matrix = new Matrix();
            // Starts from the shader's current local matrix, so an existing transform is kept and
            // only shifted.
            shader.getLocalMatrix(matrix);
            i = runs.size();
            for (i2 = 0; i2 < i; i2++) {
                final TextBlock run = ((LineInfo) runs.get(i2)).paragraph;
                run.paint(canvas, new FixedShader(shader), alpha, shadow, fontWeight, drawStyle);
                canvas.translate(0.0f, run.getHeight());
                // The shader is shifted up by the height just drawn so it stays aligned to the
                // whole text after the canvas moves down; it is accumulated on the brush matrix per step.
                matrix.postTranslate(0.0f, -run.getHeight());
                shader.setLocalMatrix(matrix);
            }
        } else {
            // A brush that is neither solid nor a shader factory, null included, is rejected, but
            // only when there are two or more paragraphs.
            IllegalArgumentFailure illegalArgumentFailure2;
            illegalArgumentFailure2 = new IllegalArgumentFailure(0);
            throw illegalArgumentFailure2;
        }
        canvas.restore();
    }

    /**
     * Paints each paragraph in order with the given brush and moves the canvas down by its height
     * after each one. It does not save or restore the canvas itself.
     */
    public static final void drawEach(MultiLineText text, DrawCanvas canvas, ClipShapes brush, float alpha, ShadowStyle shadow, FontWeight fontWeight, DrawStyle drawStyle) {
        final ArrayList runs = text.lines;
        final int size = runs.size();
        int i2 = 0;
        while (i2 < size) {
            final Object obj = runs.get(i2);
            final LineInfo run = (LineInfo) obj;
            final TextBlock paragraph = run.paragraph;
            paragraph.paint(canvas, brush, alpha, shadow, fontWeight, drawStyle);
            canvas.translate(0.0f, run.paragraph.getHeight());
            i2++;
        }
    }

    /**
     * Leaves the paint as it is for a NaN alpha. Otherwise the alpha is clamped to 0 to 1 and
     * scaled to 0 to 255, so 0.5 becomes 128 and 1.7 becomes 255.
     */
    public static final void applyAlpha(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            paint.setAlpha(Math.round(Math.min(Math.max(alpha, 0.0f), 1.0f) * 255.0f));
        }
    }

    static {
        // Shared state with a false flag, which ToggleStateSetter.onReset puts back into its
        // holder.
        final BooleanValueState booleanValueState = new BooleanValueState(false);
        emptyStyle = booleanValueState;
    }
}
