/*
 * Captures theme values from a Composer into final fields at construction, then serves them
 * through the FloatShape and SizedShape getters. The constructor reads sizes, colors, grid counts
 * and emphasis in a fixed sequence and discards the results of some calls, such as
 * ThemeAccess.current and accent().value. Because every read goes through the Composer, an
 * instance must be built during composition. Getter names do not match field names, so check the
 * mapping before wiring callers.
 */
package app.measure2;

import androidx.compose.runtime.Composer;

import app.thesign.compose.FloatShape;
import app.thesign.compose.SizedShape;
import app.hash.HashCombiner;
import app.theme.ThemeAccess;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

public final class CompactSpec implements FloatShape, SizedShape {

    public final SizeResolver strategy;
    public final float scale;
    public final long color; 
    public final long shadow; 
    public final int rows; 
    public final int columns; 
    public final float alpha; 
    public final long tint; 

    public CompactSpec(Composer composer) {
        strategy = SizeResolver.defaultInstance;
        ThemeAccess.current(composer);
        // Takes the compact size token; getWeight returns it.
        scale = ThemeTokens.sizes(composer).compact();
        ThemeAccess.current(composer);
        ThemeTokens.colors(composer).accent().value(composer);
        ThemeAccess.current(composer);
        color = ThemeTokens.colors(composer).getSurface().resolve(composer);
        tint = HashCombiner.combine(composer, composer, composer);
        shadow = e_2.e(composer, composer, composer);
        // Rows and columns each query the grid separately; getCount reports rows and getIndex
        // reports columns.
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
    public float getWeight() {
        return scale;
    }

    @Override
    public long getOutline() {
        // getOutline reports shadow, the value from e_2.e.
        return shadow;
    }

    @Override
    public long getTint() {
        return tint;
    }
}
