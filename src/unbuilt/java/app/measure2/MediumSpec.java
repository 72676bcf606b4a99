/*
 * Captures theme values from a Composer into final fields at construction, then serves them
 * through the FloatShape and LongShape getters. It follows the same read sequence as LargeSpec but
 * uses the compact size token and has no padding value. Several reads, including both body
 * typography lookups, are made and their results discarded. Because every read goes through the
 * Composer, an instance must be built during composition, and its getter names do not match its
 * field names.
 */
package app.measure2;

import androidx.compose.runtime.Composer;

import app.thesign.compose.FloatShape;
import app.thesign.compose.LongShape;
import app.hash.HashCombiner;
import app.objects.ObjectUtils;
import app.theme.ThemeAccess;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

public final class MediumSpec implements FloatShape, LongShape {

    public final SizeResolver strategy;
    public final float scale;
    public final long color; 
    public final long border; 
    public final long shadow; 
    public final long tint; 
    public final long outline; 

    public MediumSpec(Composer composer) {
        strategy = SizeResolver.defaultInstance;
        ThemeAccess.current(composer);
        // The compact size token, shared with CompactSpec, is what getWeight returns.
        scale = ThemeTokens.sizes(composer).compact();
        ThemeAccess.current(composer);
        ThemeTokens.colors(composer).accent().value(composer);
        ThemeAccess.current(composer);
        color = ThemeTokens.colors(composer).getSurface().resolve(composer);
        tint = HashCombiner.combine(composer, composer, composer);
        ThemeAccess.current(composer);
        ThemeTokens.typography(composer).getBody();
        ThemeAccess.current(composer);
        Object bodyStyle = ThemeTokens.typography(composer).getBody().style;
        // Fills shadow, border and outline in this order from two different helpers.
        shadow = e_2.e(composer, composer, composer);
        border = ObjectUtils.resolve(composer, composer, composer);
        outline = e_2.e(composer, composer, composer);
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
    public long getStartTime() {
        // getStartTime reports shadow and getEndTime reports border, so the time-named getters
        // carry these values.
        return shadow;
    }

    @Override
    public long getEndTime() {
        return border;
    }

    @Override
    public float getWeight() {
        return scale;
    }

    @Override
    public long getOutline() {
        return outline;
    }

    @Override
    public long getTint() {
        return tint;
    }
}
