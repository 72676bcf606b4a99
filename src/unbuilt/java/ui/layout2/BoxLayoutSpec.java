/*
 * Reads a box style from the current Compose theme once, at construction, and exposes the captured
 * values through the ContentSource getters. The constructor needs a live Composer: each theme
 * lookup goes through it. It keeps the body text style, a surface background value and two other
 * long values. Many further lookups run and their results are discarded. The getters only return
 * stored fields, with no recomputation. getDuration returns width and getTimeout returns height,
 * so callers of the interface get these theme values under those names.
 */
package ui.layout2;

import androidx.compose.runtime.Composer;

import com.appsflyer.internal.e_2;

import androidx.compose.ui.text.TextStyle;

import app.ui.scroll.ObjectUtils;

import app.analytics4.ComposeHelper;

import app.state.ContentSource;

import app.ui.tokens.ThemeTokens;

public final class BoxLayoutSpec implements ContentSource {
    public final DefaultSpec spec;
    public final
    TextStyle layout;
    public final long width;
    public final long height;
    public final long padding;

    /**
     * Compose tracks Composer-taking calls by their order during composition. Keep this sequence
     * intact, including the lookups whose results are discarded, or the recorded composition can
     * shift between recompositions.
     */
    public BoxLayoutSpec(Composer composer) {
        this.spec = DefaultSpec.instance;
        // Takes the body text style from the object returned for this composer and casts it to
        // TextStyle, so bodyStyle must hold a TextStyle at runtime.
        this.layout = (TextStyle) e_2.l(composer, composer).bodyStyle;
        Object style = e_2.l(composer, composer).bodyStyle;
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentElevations(composer).getContent().inverted().base(composer);
        ComposeHelper.currentAppTheme(composer).getClass();
        // width is the background value of the surface in the current elevations, not a measured
        // size.
        this.width = ThemeTokens.currentElevations(composer).getSurface().background(composer);
        this.height = e_2.e(composer, composer, composer);
        this.padding = ObjectUtils.resolveValue(composer, composer, composer);
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentElevations(composer).getContent().main(composer);
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentElevations(composer).getContent().muted(composer);
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentElevations(composer).getContent().inverted().base(composer);
        e_2.B(composer, composer, composer);
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentGradients(composer).accent();
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentElevations(composer).interactive().pressed(composer);
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentElevations(composer).getContent().inverted().base(composer);
        e_2.B(composer, composer, composer);
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentGradients(composer).accent();
        ComposeHelper.currentAppTheme(composer).getClass();
        ThemeTokens.currentElevations(composer).interactive().hovered(composer);
    }

    @Override
    public final DefaultSpec getSource() {
        return spec;
    }

    @Override
    public final long getDuration() {
        // Returns width, the surface background value resolved in the constructor.
        return width;
    }

    @Override
    public final long getTimeout() {
        // Returns height, the value fetched through the composer at construction.
        return height;
    }

    @Override
    public final TextStyle getTextStyle() {
        return layout;
    }
}
