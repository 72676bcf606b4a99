/*
 * A Function2 that calls ActivityLogger.ImageTitleRow again with eleven captured values: modifier,
 * title, subtitle, painter, content description, click callback, image, the enabled, caseSensitive
 * and highlighted flags, and colors. The composer arrives as the first argument and is passed
 * after those values, followed by the adjusted changed flags and the captured default mask.
 */
package app.ui4;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import app.sdk.util.ActivityLogger;
import app.ui.celllist.CellListStyle;

import com.valvotra.thesign.resources.Image;

import h1.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import shape.ShapeHolder;

public final class ImageContentLambda implements Function2 {
    public final CellListStyle $modifier;
    public final String $title;
    public final String $subtitle;
    public final r_2 $painter;
    public final String $contentDescription;
    public final Function0 $onClick;
    public final Image $image;
    public final boolean $enabled;
    public final boolean $caseSensitive;
    public final boolean $highlighted;
    public final ShapeHolder $colors;
    public final int $$changed;
    public final int $$default;

    /**
     * The arguments are stored exactly as given, in the same order the ImageTitleRow call uses.
     */
    public ImageContentLambda(CellListStyle modifier, String title, String subtitle, r_2 painter, String contentDescription, Function0 onClick, Image image, boolean enabled, boolean caseSensitive, boolean highlighted, ShapeHolder colors, int changed, int defaults) {
        this.$modifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$painter = painter;
        this.$contentDescription = contentDescription;
        this.$onClick = onClick;
        this.$image = image;
        this.$enabled = enabled;
        this.$caseSensitive = caseSensitive;
        this.$highlighted = highlighted;
        this.$colors = colors;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int changedFlags = this.$$changed;
        int updatedFlags;
        o_2 composer = (o_2)object;
        ((Number)object2).intValue();
        // The changed flags are ORed with 1 before c0_2.F, so 4 becomes 5 and 5 stays 5; the
        // default mask is passed on untouched.
        ActivityLogger.ImageTitleRow(this.$modifier, this.$title, this.$subtitle, this.$painter, this.$contentDescription, this.$onClick, this.$image, this.$enabled, this.$caseSensitive, this.$highlighted, this.$colors, composer, updatedFlags = c0_2.F(changedFlags | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
