package app.onboarding;

import typography.Typography;

/**
 * Theme colour set; colours are returned as packed long values.
 */
public interface ColorTokens {
    Typography getTypography();

    long getPrimary();

    long getSecondary();

    long getTertiary();

    long getSurface();

    long getError();

    long getOutline();
}
