package app.compose.defaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.pullrefresh.SizeProvider;
import app.pullrefresh.StateHolder;

import app.theme11.ThemeKeys;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

/**
 * Stateless singleton that is both the size provider and its own renderer.
 */
public final class ThemeMetrics implements SizeProvider, StateHolder {
    public static final ThemeMetrics instance = new ThemeMetrics();

    /** {@inheritDoc } */
    @Override
    public SizeProvider getRenderer() {
        // Always returns the shared instance, never a new object.
        return instance;
    }

    /** {@inheritDoc } */
    @Override
    public long getColor(Composer $composer) {
        // The cast throws unless the composer is a ComposerImpl.
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.X(-361007739);
        long color = e_2.h((ThemeTokens) composerImpl.k(ThemeKeys.localTokens), composerImpl, composerImpl, false);
        return color;
    }

    /** {@inheritDoc } */
    @Override
    public float getWidth(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.X(2000958099);
        composerImpl.k(ThemeKeys.localTokens);
        // Width is the size of the current radius token, read through the same composer.
        float width = ThemeTokens.currentRadius(composerImpl).getSize();
        composerImpl.q(false);
        return width;
    }

    /** {@inheritDoc } */
    @Override
    public float getHeight(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.X(1778519347);
        float height = e_2.a((ThemeTokens) composerImpl.k(ThemeKeys.localTokens), composerImpl, false);
        return height;
    }

}
