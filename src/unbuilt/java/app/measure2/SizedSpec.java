/*
 * Captures theme values from a Composer into final fields at construction, then serves them
 * through the FloatLongShape and SizedShape getters. It combines CompactSpec's grid and emphasis
 * reads with LargeSpec's regular size token and extra padding value. Some reads, such as
 * ThemeAccess.current and accent().value, are made and their results discarded. Because every read
 * goes through the Composer, an instance must be built during composition, and its getter names do
 * not match its field names.
 */
package app.measure2;

import androidx.compose.runtime.Composer;

import app.thesign.compose.FloatLongShape;
import app.thesign.compose.SizedShape;
import app.hash.HashCombiner;
import app.theme.ThemeAccess;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

public final class SizedSpec implements FloatLongShape, SizedShape {

    public final long color;
    public final long shadow;
    public final float scale;
    public final int rows;
    public final int columns;
    public final float alpha;
    public final long tint;
    public final long padding;
    public final SizeResolver strategy;

    public SizedSpec(Composer composer) {
        strategy = SizeResolver.defaultInstance;
        ThemeAccess.current(composer);
        // Regular size token, reported through getRatio.
        scale = ThemeTokens.sizes(composer).regular();
        // padding comes from e_2.e before any color reads; getDuration reports it.
        padding = e_2.e(composer, composer, composer);
        ThemeAccess.current(composer);
        ThemeTokens.colors(composer).accent().value(composer);
        ThemeAccess.current(composer);
        color = ThemeTokens.colors(composer).getSurface().resolve(composer);
        tint = HashCombiner.combine(composer, composer, composer);
        shadow = e_2.e(composer, composer, composer);
        // Rows and columns each query the grid separately; getCount returns rows and getIndex
        // returns columns.
        rows = ThemeAccess.grid(composer).rows().count;
        columns = ThemeAccess.grid(composer).columns().count;
        ThemeAccess.current(composer);
        alpha = ThemeTokens.emphasis(composer).level();
    }

    @Override
    public SizeResolver getResolver() {
        return strategy;
    }

    @Override
    public long getColor() {
        return color;
    }

    @Override
    public int getCount() {
        return rows;
    }

    @Override
    public int getIndex() {
        return columns;
    }

    @Override
    public float getScale() {
        // Returns alpha, the emphasis level, not the scale field.
        return alpha;
    }

    @Override
    public long getOutline() {
        // getOutline reports shadow, the second value taken from e_2.e.
        return shadow;
    }

    @Override
    public float getRatio() {
        return scale;
    }

    @Override
    public long getTint() {
        return tint;
    }

    @Override
    public long getDuration() {
        return padding;
    }
}
