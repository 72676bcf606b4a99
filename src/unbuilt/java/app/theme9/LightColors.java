/*
 * Builds a light colour scheme once, during composition, storing long colour values that the
 * getters return unchanged. Apart from background, every colour comes from the current ThemeSpec's
 * light accessors for content, container and border. The fields are final, so a theme change needs
 * a new instance rather than a refresh.
 */
package app.theme9;

import androidx.compose.runtime.Composer;

import app.analytics4.ComposeHelper;

import app.ui.tokens.ThemeTokens;

import hashing.HashCombiner;

import schemes.ColorScheme;

public final class LightColors implements ColorScheme {
    public final ThemeHolder holder = ThemeHolder.INSTANCE;
    public final long background;
    public final long content;
    public final long contentVariant;
    public final long container;
    public final long containerVariant;
    public final long border;
    public final long borderVariant;

    /**
     * Must run during composition, because every value is read through the composer. Each variant
     * field reads the same accessor as its base, so content and contentVariant, container and
     * containerVariant, and border and borderVariant match unless an accessor varies between
     * calls.
     */
    public LightColors(Composer composer) {
        // Background is the only colour not taken from the ThemeSpec; it comes from
        // HashCombiner.combine with the composer passed in all three positions.
        background = HashCombiner.combine(composer, composer, composer);
        // Each color read is preceded by a lookup of the current theme tokens.
        ComposeHelper.currentTokens(composer);
        this.content = ThemeTokens.currentThemeSpec(composer).getContent().lightContent(composer);
        ComposeHelper.currentTokens(composer);
        contentVariant = ThemeTokens.currentThemeSpec(composer).getContent().lightContent(composer);
        ComposeHelper.currentTokens(composer);
        container = ThemeTokens.currentThemeSpec(composer).getContainer().lightContainer(composer);
        ComposeHelper.currentTokens(composer);
        containerVariant = ThemeTokens.currentThemeSpec(composer).getContainer().lightContainer(composer);
        ComposeHelper.currentTokens(composer);
        border = ThemeTokens.currentThemeSpec(composer).getBorder().lightBorder(composer);
        ComposeHelper.currentTokens(composer);
        borderVariant = ThemeTokens.currentThemeSpec(composer).getBorder().lightBorder(composer);
    }

    @Override
    public final ThemeHolder getHolder() {
        return holder;
    }

    @Override
    public final long getContainer() {
        return container;
    }

    @Override
    public final long getBorderVariant() {
        return borderVariant;
    }

    @Override
    public final long getBorder() {
        return border;
    }

    @Override
    public final long getContent() {
        return content;
    }

    @Override
    public final long getContainerVariant() {
        return containerVariant;
    }

    @Override
    public final long getBackground() {
        return background;
    }

    @Override
    public final long getContentVariant() {
        return contentVariant;
    }
}
