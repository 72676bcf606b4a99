/*
 * Stores the arguments of DialogComposables.ContentDialog, including a nested content composable,
 * and repeats that call when invoked with a Composer, returning Unit. The changed value handed on
 * is a fixed constant sent through c0_2.F on each call, whatever int the constructor received.
 */
package app.ui.sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.thesign.resources.Image;

import androidx.compose.ui.Modifier;

import shape.ShapeHolder;

import textstyle.TextStyleHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenSlotLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Image.ResourceImage leadingImage;
    public final Image.ResourceImage trailingImage;
    public final Function0 onClick;
    public final Modifier colors;
    public final boolean enabled;
    public final TextStyleHolder textStyle;
    public final Integer maxLines;
    /**
     * content is itself a Function2 and is passed unchanged to ContentDialog; this lambda never
     * invokes it directly.
     */
    public final Function2 content;
    public final ShapeHolder shape;

    public ScreenSlotLambda(String title, String subtitle, Image.ResourceImage leadingImage, Image.ResourceImage trailingImage, Function0 onClick, Modifier colors, boolean enabled, TextStyleHolder textStyle, Integer maxLines, Function2 content, ShapeHolder shape, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.onClick = onClick;
        this.colors = colors;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.content = content;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number, or the casts throw
        // ClassCastException. The Number's value is not passed on.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        DialogComposables.ContentDialog(this.title, this.subtitle, this.leadingImage, this.trailingImage, this.onClick, this.colors, this.enabled, this.textStyle, this.maxLines, this.content, this.shape, composer, c0_2.F(4609));
        return Unit.INSTANCE;
    }
}
