/*
 * A singleton that acts as both a SizeProvider and a StateHolder. It returns itself as the
 * renderer. It reads a color, a width and a height from the theme tokens of the current
 * composition.
 */
package app.compose.defaults;

import androidx.compose.runtime.Composer;

import app.pullrefresh.SizeProvider;
import app.pullrefresh.StateHolder;

import app.theme11.ThemeKeys;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

public final class ThemeMetrics implements SizeProvider, StateHolder {
    public static final ThemeMetrics instance = new ThemeMetrics();

    /** {@inheritDoc } */
    @Override
    public SizeProvider getRenderer() {
        // Returns the shared instance, so the renderer and the provider are the same object.
        return instance;
    }

    /** {@inheritDoc } */
    @Override
    public long getColor(Composer $composer) {
        Composer composerImpl = $composer;
        // Each getter wraps its token reads in a replace group with its own fixed key. The
        // matching endReplaceGroup must run before the method returns, or the group nesting
        // breaks.
        composerImpl.startReplaceGroup(-361007739);
        long color = e_2.h((ThemeTokens) composerImpl.consume(ThemeKeys.localTokens), composerImpl, composerImpl, false);
        composerImpl.endReplaceGroup();
        return color;
    }

    /** {@inheritDoc } */
    @Override
    public float getWidth(Composer $composer) {
        Composer composerImpl = $composer;
        composerImpl.startReplaceGroup(2000958099);
        composerImpl.consume(ThemeKeys.localTokens);
        // The width is the size of ThemeTokens.currentRadius, read through the same composer.
        float width = ThemeTokens.currentRadius(composerImpl).getSize();
        composerImpl.endReplaceGroup();
        return width;
    }

    /** {@inheritDoc } */
    @Override
    public float getHeight(Composer $composer) {
        Composer composerImpl = $composer;
        composerImpl.startReplaceGroup(1778519347);
        float height = e_2.a((ThemeTokens) composerImpl.consume(ThemeKeys.localTokens), composerImpl, false);
        composerImpl.endReplaceGroup();
        return height;
    }

}
