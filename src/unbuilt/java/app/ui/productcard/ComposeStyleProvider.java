/*
 * Interface that a ProductCardKt.ProductCard call receives as its first argument. It bundles
 * typography, compact and default DimensionTokens, a primary and a secondary BadgeStyle, a
 * TextMeasurer and three float values.
 */
package app.ui.productcard;

import badges.BadgeStyle;

import app.ui.tokens2.DimensionTokens;

import typography.Typography;

// ======================================================
// Contracts
// ======================================================
/**
 * Supplies the typography, dimensions and styles used by the card composables.
 */
public interface ComposeStyleProvider {

    // ======================================================
    // Public API
    // ======================================================
    Typography getTypography();

    DimensionTokens getCompactDimensions();

    /**
     * Unlike the other getters, this returns sizes that need a Composer to read.
     */
    TextMeasurer getMeasurer();

    DimensionTokens getDefaultDimensions();

    BadgeStyle getSecondaryStyle();

    float getBorderWidth();

    float getOpacity();

    BadgeStyle getPrimaryStyle();

    float getScale();
}
