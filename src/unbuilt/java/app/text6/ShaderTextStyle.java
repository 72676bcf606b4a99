/*
 * Colors text with a shader brush and an alpha as a character style. The size is held in
 * sizeState, seeded in the constructor and replaced through setSize. The shader field is built
 * from a DependencyLambda over this instance. updateDrawState applies the alpha and then the
 * shader's current value to the paint each time the span is drawn.
 */
package app.text6;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.z2_2;

import androidx.compose.ui.graphics.ShaderBrush;

import app.text5.TextDrawing;

import app.geometry.Size;

public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {
    public final ShaderBrush textStyle;
    public final float alpha;
    public final f1_2 sizeState;
    public final j0_2 shader;

    public ShaderTextStyle(ShaderBrush textStyle, float alpha) {
        this.textStyle = textStyle;
        this.alpha = alpha;
        this.sizeState = c0_2.y(new Size(9205357640488583168L));
        this.shader = c0_2.q(new DependencyLambda(this, 0));
    }

    public final void setSize(long size) {
        Size sizeValue = new Size(size);
        // setSize requires sizeState to be a z2_2; any other implementation makes this cast throw
        // ClassCastException.
        z2_2 snapshotMutableState = (z2_2) sizeState;
        snapshotMutableState.setValue(sizeValue);
    }

    @Override 
    public final void updateDrawState(TextPaint textPaint) {
        // The alpha goes through TextDrawing first, then the paint's shader is replaced by the
        // shader's current value.
        TextDrawing.applyAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
