/*
 * Resolves a component's text styles and text color from the theme once, in its constructor, and
 * hands them out through getters. Variant 1 picks the secondary body style for both leading and
 * trailing text, and any other value picks the primary one. The size spec is
 * DefaultSizeProvider.INSTANCE in both cases. Because the constructor reads composition locals, it
 * must run during composition, as ComponentFactory does inside its groups.
 */
package app.theme.components;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import app.spec.components.SizeSpec;
import app.spec.components.TextStyleSpec;
import app.theme.keys.ThemeKeys;
import app.ui.tokens.ThemeTokens;

import androidx.compose.ui.text.TextStyle;

/**
 * Text styles and color for components; variant 1 uses the secondary body style,
 * any other variant the primary one.
 */
public final class TextStyleProvider implements TextStyleSpec {

    public final int variant;
    public final DefaultSizeProvider defaults;
    public final TextStyle leadingText;
    public final TextStyle trailingText;
    public final long textColor;

    public TextStyleProvider(Composer composer, int variant) {
        this.variant = variant;
        // Both branches assign every final field and return right after, so each field is set
        // exactly once whichever variant is given. For example, variant 0 and variant 7 both fall
        // to the default branch.
        switch (variant) {
            case 1:
                {
                    this.defaults = DefaultSizeProvider.INSTANCE;
                    ProvidableCompositionLocal themeKey = ThemeKeys.THEME_TOKENS;
                    Composer composerImpl = composer;
                    composerImpl.consume(themeKey);
                    this.leadingText = (TextStyle) ThemeTokens.currentTypography(composer).getBody().secondary;
                    composerImpl.consume(themeKey);
                    trailingText = (TextStyle) ThemeTokens.currentTypography(composer).getBody().secondary;
                    // The color comes from this call on the consumed theme tokens. Both branches
                    // compute it the same way, so only the text styles differ between variants.
                    textColor = com.appsflyer.internal.e_2.g(
                            (ThemeTokens) composerImpl.consume(themeKey), composer, composer);
                    return;
                }
            default:
                {
                    this.defaults = DefaultSizeProvider.INSTANCE;
                    ProvidableCompositionLocal themeKey = ThemeKeys.THEME_TOKENS;
                    Composer composerImpl = composer;
                    composerImpl.consume(themeKey);
                    this.leadingText = (TextStyle) ThemeTokens.currentTypography(composer).getBody().primary;
                    composerImpl.consume(themeKey);
                    trailingText = (TextStyle) ThemeTokens.currentTypography(composer).getBody().primary;
                    textColor = com.appsflyer.internal.e_2.g(
                            (ThemeTokens) composerImpl.consume(themeKey), composer, composer);
                    return;
                }
        }
    }

    @Override
    public final SizeSpec getSizeSpec() {
        // Both branches return the same field, so the variant has no effect here because the
        // choice was already made in the constructor. The same holds for the three getters below.
        switch (variant) {
            case 0:
                return defaults;
            default:
                return defaults;
        }
    }

    @Override
    public final long getTextColor() {
        switch (variant) {
            case 0:
                return textColor;
            default:
                return textColor;
        }
    }

    @Override
    public final TextStyle getLeadingText() {
        switch (variant) {
            case 0:
                return leadingText;
            default:
                return leadingText;
        }
    }

    @Override
    public final TextStyle getTrailingText() {
        switch (variant) {
            case 0:
                return trailingText;
            default:
                return trailingText;
        }
    }
}
