/*
 * Keeps the arguments of DialogComposables.DialogHeader and makes that call with them when invoked
 * with a Composer, returning Unit. The changed value handed on is a fixed constant sent through
 * c0_2.F on every call, whatever int the constructor received.
 */
package app.ui.sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.thesign.resources.Image;

import androidx.compose.ui.Modifier;

import textstyle.TextStyleHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonSlotLambda implements Function2 {
    public final TextStyleHolder textStyle;
    public final String label;
    public final String hint;
    /**
     * maxLines is a boxed Integer, so it may hold null and is passed on as it is. The two images,
     * onClick and colors are likewise passed through unchanged.
     */
    public final Integer maxLines;
    public final Image.ResourceImage leadingImage;
    public final Image.ResourceImage trailingImage;
    public final Function0 onClick;
    public final Modifier colors;

    public ButtonSlotLambda(TextStyleHolder textStyle, String label, String hint, Integer maxLines, Image.ResourceImage leadingImage, Image.ResourceImage trailingImage, Function0 onClick, Modifier colors, int changed) {
        this.textStyle = textStyle;
        this.label = label;
        this.hint = hint;
        this.maxLines = maxLines;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.onClick = onClick;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        DialogComposables.DialogHeader(this.textStyle, this.label, this.hint, this.maxLines, this.leadingImage, this.trailingImage, this.onClick, this.colors, composer, c0_2.F(294913));
        return Unit.INSTANCE;
    }
}
