/*
 * Captures theme values from a Composer into final fields at construction, then serves them
 * through the FloatLongShape and LongShape getters. Besides the size and color tokens, it fills
 * four long fields from e_2.e and ObjectUtils.resolve, passing the composer three times to each
 * call. It reads the body typography twice and discards both results. Getter names do not match
 * field names, so check the mapping before wiring callers, and build an instance only during
 * composition.
 */
package app.measure2;

import androidx.compose.runtime.Composer;

import app.thesign.compose.FloatLongShape;
import app.thesign.compose.LongShape;
import app.hash.HashCombiner;
import app.objects.ObjectUtils;
import app.theme.ThemeAccess;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

public final class LargeSpec implements FloatLongShape, LongShape {
    public final SizeResolver strategy;
    public final float scale;
    public final long color; 
    public final long border; 
    public final long shadow; 
    public final long padding; 
    public final long tint; 
    public final long outline; 


    public LargeSpec(Composer composer) {
        strategy = SizeResolver.defaultInstance;
        ThemeAccess.current(composer);
        // Uses the regular size token, where CompactSpec and MediumSpec use compact; getRatio
        // returns it.
        scale = ThemeTokens.sizes(composer).regular();
        // padding is the first long value read, before any color lookups, and getDuration reports
        // it.
        padding = e_2.e(composer, composer, composer);
        ThemeAccess.current(composer);
        ThemeTokens.colors(composer).accent().value(composer);
        ThemeAccess.current(composer);
        color = ThemeTokens.colors(composer).getSurface().resolve(composer);
        tint = HashCombiner.combine(composer, composer, composer);
        ThemeAccess.current(composer);
        ThemeTokens.typography(composer).getBody();
        ThemeAccess.current(composer);
        Object bodyStyle = ThemeTokens.typography(composer).getBody().style;
        // Fills shadow, border and outline in this order. getStartTime returns shadow, getEndTime
        // returns border, and getOutline returns outline.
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
        return shadow;
    }

    @Override
    public long getEndTime() {
        return border;
    }

    @Override
    public long getOutline() {
        return outline;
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
