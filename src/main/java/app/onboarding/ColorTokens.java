package app.onboarding;

import typography.TypographyTokens;

/**
 * Theme colour set; colours are returned as packed long values.
 */
public interface ColorTokens {
    // The theme's text styles: typography.TypographyTokens, as ThemeKeySet.LocalTypography holds them.
    TypographyTokens getTypography();

    long getPrimary();

    long getSecondary();

    long getTertiary();

    long getSurface();

    long getError();

    long getOutline();
}
