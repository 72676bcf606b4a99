/*
 * Builds a dark colour scheme once, during composition, by reading theme values through the given
 * Composer and keeping them in final long fields. The getters only return what was captured. The
 * container and border values come from the current ThemeSpec's dark accessors. Because the fields
 * are final, a theme change needs a new instance; ColorsFactory.create builds one inside its own
 * replace group.
 */
package app.theme9;

import androidx.compose.runtime.Composer;

import app.analytics4.ComposeHelper;

import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

import hashing.HashCombiner;

import schemes.ColorScheme;

public final class DarkColors implements ColorScheme {
    /**
     * The shared ThemeHolder singleton, returned by getHolder.
     */
    public final ThemeHolder holder = ThemeHolder.INSTANCE;
    public final long background;
    public final long content;
    public final long contentVariant;
    public final long container;
    public final long containerVariant;
    public final long border;
    public final long borderVariant;

    /**
     * Must run during composition. Each variant field reads the same accessor as its base field,
     * so container and containerVariant, and border and borderVariant, differ only if those
     * accessors return different values on repeated calls.
     */
    public DarkColors(Composer composer) {
        // Background is taken from HashCombiner.combine with the composer in all three positions,
        // not from the ThemeSpec.
        background = HashCombiner.combine(composer, composer, composer);
        this.content = e_2.e(composer, composer, composer);
        contentVariant = e_2.e(composer, composer, composer);
        // Each theme color read is preceded by a lookup of the current theme tokens.
        ComposeHelper.currentTokens(composer);
        container = ThemeTokens.currentThemeSpec(composer).getContainer().darkContainer(composer);
        ComposeHelper.currentTokens(composer);
        containerVariant = ThemeTokens.currentThemeSpec(composer).getContainer().darkContainer(composer);
        ComposeHelper.currentTokens(composer);
        border = ThemeTokens.currentThemeSpec(composer).getBorder().darkBorder(composer);
        ComposeHelper.currentTokens(composer);
        borderVariant = ThemeTokens.currentThemeSpec(composer).getBorder().darkBorder(composer);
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
